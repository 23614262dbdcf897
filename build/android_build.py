#!/usr/bin/env python3
"""The Android steps Maven has no plugin for, run in generate-sources (see pom.xml).

1. Unpacks each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs into
   target/test-classes), so kotlinc, javac, Surefire and Robolectric find them on the class path.
2. Merges the app manifest with every AAR's permissions and <application> children.
3. Runs Debian's aapt over the app's and the AARs' resources: the app's R, target/resources.ap_
   (what Robolectric reads) and one R class per library package, with the merged ids.
4. Mirrors src/main/java into target/app-src, less the files named in build/left-out.txt.
usage: python3 build/android_build.py <project dir>
"""
import os, re, shutil, subprocess, sys, zipfile

proj = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
target = os.path.join(proj, 'target')
PKG = 'com.valdaria.app'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID_NS = 'http://schemas.android.com/apk/res/android'


def aars(folder):
    d = os.path.join(target, 'aar', folder)
    return {f: os.path.join(d, f) for f in sorted(os.listdir(d)) if f.endswith('.aar')} if os.path.isdir(d) else {}


def unpack_jar(data, dest):
    with zipfile.ZipFile(data) as z:
        for n in z.namelist():
            if n.endswith('/') or n.startswith('META-INF/versions/') or n.endswith('module-info.class'):
                continue
            if re.match(r'META-INF/[^/]+\.(SF|RSA|DSA|EC)$', n):
                continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(z.read(n))


def unpack_classes(aar, dest, work):
    import io
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                unpack_jar(io.BytesIO(z.read(n)), dest)
        z.extractall(work, [n for n in z.namelist() if n == 'AndroidManifest.xml' or n == 'R.txt' or n.startswith('res/')])


def patch_res(res_dir, known_attrs):
    """aapt v1 against API 29's framework-res: aapt2-only <id name=".."/> tags and unknown android: attributes."""
    for root, _, files in os.walk(res_dir):
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(root, f)
            t = open(p, encoding='utf-8').read()
            o = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', t)
            o = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known_attrs else '', o)
            o = re.sub(r'<item name="android:(\w+)"[^>]*>[^<]*</item>', lambda m: m.group(0) if m.group(1) in known_attrs else '', o)
            o = re.sub(r'<attr name="android:(\w+)"\s*/>', lambda m: m.group(0) if m.group(1) in known_attrs else '', o)
            if o != t:
                open(p, 'w', encoding='utf-8').write(o)


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/(\w+)', out))


def manifest_package(text):
    return re.search(r'package="([^"]+)"', text).group(1)


def merge_manifests(app_manifest, lib_manifests, out):
    text = open(app_manifest, encoding='utf-8').read()
    perms, children, seen = [], [], set(re.findall(r'android:name="([^"]+)"', text))
    startup_meta = []
    for m in lib_manifests:
        t = open(m, encoding='utf-8').read().replace('${applicationId}', PKG)
        t = re.sub(r'<!--.*?-->', '', t, flags=re.S)
        t = re.sub(r'\s+tools:\w+="[^"]*"', '', t)
        t = re.sub(r'\s+xmlns:tools="[^"]*"', '', t)
        for p in re.findall(r'<uses-permission\b[^>]*/>', t):
            name = re.search(r'android:name="([^"]+)"', p).group(1)
            if name not in seen:
                seen.add(name); perms.append(p)
        app = re.search(r'<application\b[^>]*?(?:/>|>(.*?)</application>)', t, re.S)
        if not app or not app.group(1):
            continue
        for el in re.finditer(r'<(activity|activity-alias|provider|service|receiver|meta-data|uses-library|property)\b[^>]*?(?:/>|>.*?</\1>)', app.group(1), re.S):
            e = el.group(0)
            name = re.search(r'android:name="([^"]+)"', e)
            if name and name.group(1) == 'androidx.startup.InitializationProvider':
                startup_meta += re.findall(r'<meta-data\b[^>]*/>', e)
                continue
            if name and name.group(1) in seen:
                continue
            if name:
                seen.add(name.group(1))
            children.append(e)
    if startup_meta:
        metas = list(dict.fromkeys(startup_meta))
        children.append('<provider android:name="androidx.startup.InitializationProvider" android:authorities="%s.androidx-startup" android:exported="false">\n%s\n</provider>' % (PKG, '\n'.join(metas)))
    text = text.replace('${applicationId}', PKG)
    text = text.replace('<application', '\n'.join(perms) + '\n    <application', 1)
    text = text.replace('</application>', '\n'.join(children) + '\n    </application>', 1)
    open(out, 'w', encoding='utf-8').write(text)


def write_library_r(pkg, want, merged, out_dir):
    body = []
    for typ in sorted(want):
        rows = [merged[(typ, n)] for n in sorted(want[typ]) if (typ, n) in merged]
        if not rows:
            continue
        body.append('  public static final class %s {' % typ)
        for jt, n, v in rows:
            if jt == 'int[]':
                body.append('    public static final int[] %s = %s;' % (n, v))
            else:
                body.append('    public static final int %s = %s;' % (n, v))
        body.append('  }')
    d = os.path.join(out_dir, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('package %s;\n\npublic final class R {\n%s\n}\n' % (pkg, '\n'.join(body)))


def mirror_sources():
    src = os.path.join(proj, 'src', 'main', 'java')
    dst = os.path.join(target, 'app-src')
    left_out = set()
    for line in open(os.path.join(proj, 'build', 'left-out.txt'), encoding='utf-8'):
        line = line.split('#')[0].strip()
        if line:
            left_out.add(line)
    missing = [p for p in left_out if not os.path.exists(os.path.join(src, p))]
    if missing:
        sys.exit('build/left-out.txt names files that do not exist: %s' % missing)
    shutil.rmtree(dst, ignore_errors=True)
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), src)
            if rel in left_out or not f.endswith(('.kt', '.java')):
                continue
            out = os.path.join(dst, rel)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copy2(os.path.join(root, f), out)


def main():
    main_aars, all_aars = aars('main'), aars('all')
    test_aars = {k: v for k, v in all_aars.items() if k not in main_aars}
    classes, test_classes = os.path.join(target, 'classes'), os.path.join(target, 'test-classes')
    stamp = os.path.join(target, 'aar', '.unpacked')
    libs = os.path.join(target, 'aar', 'unpacked')
    if not os.path.exists(stamp):
        shutil.rmtree(libs, ignore_errors=True)
        for name, path in main_aars.items():
            unpack_classes(path, classes, os.path.join(libs, name))
        for name, path in test_aars.items():
            unpack_classes(path, test_classes, os.path.join(libs, name))
        known = framework_attrs()
        for name in os.listdir(libs):
            patch_res(os.path.join(libs, name, 'res'), known)
        open(stamp, 'w').close()

    lib_dirs = [os.path.join(libs, n) for n in sorted(os.listdir(libs))]
    merged_manifest = os.path.join(target, 'AndroidManifest.xml')
    merge_manifests(os.path.join(proj, 'src', 'main', 'AndroidManifest.xml'),
                    [os.path.join(d, 'AndroidManifest.xml') for d in lib_dirs if os.path.exists(os.path.join(d, 'AndroidManifest.xml'))],
                    merged_manifest)

    r_dir = os.path.join(target, 'generated-sources', 'r')
    symbols = os.path.join(target, 'r-symbols')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir); os.makedirs(symbols, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', merged_manifest,
           '-S', os.path.join(proj, 'src', 'main', 'res')]
    for d in lib_dirs:
        if os.path.isdir(os.path.join(d, 'res')):
            cmd += ['-S', os.path.join(d, 'res')]
    assets = os.path.join(proj, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '-J', r_dir, '-F', os.path.join(target, 'resources.ap_'), '--output-text-symbols', symbols]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.exit('aapt failed:\n' + r.stdout + r.stderr)

    merged = {}
    for line in open(os.path.join(symbols, 'R.txt')):
        m = re.match(r'(int\[\]|int) (\w+) (\w+) (.*)', line.strip())
        if m:
            merged[(m.group(2), m.group(3))] = (m.group(1), m.group(3), m.group(4).strip())
    wanted = {}
    for d in lib_dirs:
        rtxt, man = os.path.join(d, 'R.txt'), os.path.join(d, 'AndroidManifest.xml')
        if not (os.path.exists(rtxt) and os.path.exists(man)):
            continue
        want = wanted.setdefault(manifest_package(open(man, encoding='utf-8').read()), {})
        for line in open(rtxt):
            parts = line.split(None, 3)
            if len(parts) >= 3:
                want.setdefault(parts[1], set()).add(parts[2])
    for pkg, want in wanted.items():
        if pkg != PKG:
            write_library_r(pkg, want, merged, r_dir)

    mirror_sources()


if __name__ == '__main__':
    main()
