/*
 * Common base for the app's screens; it adds nothing to BaseNoModelActivity.
 */
package flc.ast;

import stark.common.basic.base.BaseNoModelActivity;

public abstract class BaseAc<DB> extends BaseNoModelActivity<DB> {
}
