"""Writes a data-binding class for each activity layout: a field for each view id, which BaseNoModelActivity fills."""
import glob, os, re, sys

for path in glob.glob('src/main/res/layout/activity_*.xml'):
    name = os.path.basename(path)[:-4]
    package = ('com.valtaza.pixeldraw.lib' if name.startswith('activity_pixel_draw') else 'flc.ast') + '.databinding'
    cls = ''.join(word.title() for word in name.split('_')) + 'Binding'
    fields = ''
    for tag, view_id in re.findall(r'<([\w.]+)[^>]*?android:id="@\+id/(\w+)"', open(path, encoding='utf-8').read()):
        fields += '    public %s %s;\n' % (tag if '.' in tag else 'android.widget.' + tag, view_id)
    folder = os.path.join(sys.argv[1], *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, cls + '.java'), 'w') as out:
        out.write('package %s;\n\npublic class %s {\n%s}\n' % (package, cls, fields))
