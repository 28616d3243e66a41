package stark.common.basic.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;

import stark.common.basic.utils.IntentUtil;

/**
 * Stand-in for stark.common.basic's base activity, which no registry serves: the binding's fields get the views of
 * the layout by id.
 */
public abstract class BaseNoModelActivity<DB> extends AppCompatActivity implements OnItemClickListener {

    public Context mContext;
    public DB mDataBinding;
    private ProgressDialog mDialog;

    protected abstract int onCreate();

    protected abstract void initView();

    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        View view = getLayoutInflater().inflate(onCreate(), null);
        setContentView(view);
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            mDataBinding = (DB) bindingClass.newInstance();
            for (Field field : bindingClass.getFields()) {
                field.set(mDataBinding, view.findViewById(getResources().getIdentifier(field.getName(), "id", getPackageName())));
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        initView();
        initData();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    public void showDialog(String text) {
        mDialog = ProgressDialog.show(this, null, text);
    }

    public void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(IntentUtil.getIntent(this, cls));
    }
}
