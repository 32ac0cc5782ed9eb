#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for; pom.xml runs them.

  sources   copy src/main/java to target/app-src, less the files that the README lists under
            "Left out of the build" (lines of the form - `src/main/java/PATH` ...; PATH may end in /**)
  android   unpack the AARs that maven-dependency-plugin copied to target/aars (their classes into
            target/classes), compile their resources and the app's with Debian's aapt2, link them
            into target/resources.ap_, and write R classes: the app's and one per AAR package
"""
import os, re, shutil, subprocess, sys, zipfile, fnmatch

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.abnteam.karaokeofflinesinglyrics'
MAX_API = 29


def left_out():
    pats = []
    with open(os.path.join(ROOT, 'README.md'), encoding='utf-8') as f:
        for line in f:
            m = re.match(r'- `src/main/java/([^`]+)`', line)
            if m:
                pats.append(m.group(1))
    return pats


def sources():
    src = os.path.join(ROOT, 'src', 'main', 'java')
    out = os.path.join(T, 'app-src')
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    pats = left_out()
    for d, _, files in os.walk(src):
        for n in files:
            rel = os.path.relpath(os.path.join(d, n), src)
            if any(fnmatch.fnmatch(rel, p) or (p.endswith('/**') and rel.startswith(p[:-2])) for p in pats):
                continue
            dst = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(os.path.join(d, n), dst)


def api_of(folder):
    m = re.search(r'-v(\d+)$', folder)
    return int(m.group(1)) if m else 0


def fix_res(src, dst):
    """Copy an AAR's res for an API 29 aapt2: no -vNN folders past 29, no android:lStar, no macros."""
    macros = {}
    for d in os.listdir(src):
        if d.startswith('values') and api_of(d) <= MAX_API:
            for n in os.listdir(os.path.join(src, d)):
                text = open(os.path.join(src, d, n), encoding='utf-8').read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
    for d in os.listdir(src):
        if api_of(d) > MAX_API:
            continue
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        for n in os.listdir(os.path.join(src, d)):
            p = os.path.join(src, d, n)
            if n.endswith('.xml'):
                text = open(p, encoding='utf-8').read()
                text = text.replace('<attr name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
                if macros:
                    text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
                    text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
                open(os.path.join(dst, d, n), 'w', encoding='utf-8').write(text)
            else:
                shutil.copy2(p, os.path.join(dst, d, n))


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        raise SystemExit('failed: ' + ' '.join(cmd[:3]))


def android():
    aars = os.path.join(T, 'aars')
    work = os.path.join(T, 'aar')
    classes = os.path.join(T, 'classes')
    flats = os.path.join(T, 'flat')
    gen = os.path.join(T, 'generated-sources', 'r')
    for d in (flats, gen):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    os.makedirs(classes, exist_ok=True)
    libs = []  # (package, R.txt path)
    link = []
    for aar in sorted(os.listdir(aars)):
        if not aar.endswith('.aar'):
            continue
        name = aar[:-4]
        d = os.path.join(work, name)
        shutil.rmtree(d, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(aars, aar)) as z:
            z.extractall(d)
        jars = [os.path.join(d, 'classes.jar')] if os.path.exists(os.path.join(d, 'classes.jar')) else []
        if os.path.isdir(os.path.join(d, 'libs')):
            jars += [os.path.join(d, 'libs', j) for j in os.listdir(os.path.join(d, 'libs')) if j.endswith('.jar')]
        for j in jars:
            with zipfile.ZipFile(j) as z:
                for e in z.namelist():
                    if not e.endswith('/') and not e.startswith('META-INF/versions/'):
                        z.extract(e, classes)
        manifest = open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read()
        pkg = re.search(r'package="([^"]+)"', manifest).group(1)
        rtxt = os.path.join(d, 'R.txt')
        if os.path.exists(rtxt) and os.path.getsize(rtxt):
            libs.append((pkg, rtxt))
        res = os.path.join(d, 'res')
        if os.path.isdir(res) and os.listdir(res):
            fixed = os.path.join(d, 'res-fixed')
            fix_res(res, fixed)
            out = os.path.join(flats, name + '.zip')
            run('aapt2', 'compile', '--dir', fixed, '-o', out)
            link += ['-R', out]
    app_res = os.path.join(ROOT, 'src', 'main', 'res')
    app_flat = os.path.join(flats, 'app.zip')
    run('aapt2', 'compile', '--dir', app_res, '-o', app_flat)
    link += ['-R', app_flat]
    symbols = os.path.join(T, 'R.txt')
    cmd = ['aapt2', 'link', '-o', os.path.join(T, 'resources.ap_'), '-I', FRAMEWORK,
           '--manifest', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
           '--auto-add-overlay', '--java', gen, '--custom-package', APP_PACKAGE,
           '--output-text-symbols', symbols, '--min-sdk-version', '24', '--target-sdk-version', '34']
    stable = os.path.join(ROOT, 'src', 'main', 'stable-ids.txt')
    if os.path.exists(stable):
        cmd += ['--stable-ids', stable]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    run(*(cmd + link))
    ids = {}
    styleables = {}
    for line in open(symbols, encoding='utf-8'):
        parts = line.split(' ', 3)
        ids[(parts[1], parts[2])] = parts[3].strip()
    done = {APP_PACKAGE}
    for pkg, rtxt in libs:
        if pkg in done:
            continue
        done.add(pkg)
        types = {}
        for line in open(rtxt, encoding='utf-8'):
            parts = line.split(' ', 3)
            if len(parts) < 4:
                continue
            kind, typ, name = parts[0], parts[1], parts[2]
            value = ids.get((typ, name))
            if value is None:
                continue
            types.setdefault(typ, []).append((kind, name, value))
        path = os.path.join(gen, *pkg.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'w', encoding='utf-8') as f:
            f.write('package %s;\n\npublic final class R {\n' % pkg)
            for typ, entries in sorted(types.items()):
                f.write('  public static final class %s {\n' % typ)
                for kind, name, value in entries:
                    f.write('    public static %s %s = %s;\n' % (kind, name, value))
                f.write('  }\n')
            f.write('}\n')
    cfg = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    {'sources': sources, 'android': android}[sys.argv[1]]()
