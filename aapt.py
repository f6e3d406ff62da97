#!/usr/bin/env python3
"""Android resources without the Android SDK (run by Maven in generate-sources, from the project folder).

1. Each AAR in target/aar: classes.jar -> target/classes; res/ -> target/aar/<name>/res, with three
   aapt2-only forms rewritten for Debian's aapt (v1).
2. aapt pass 1 lists the resource table; every resource that a hand-kept src/main/java/**/R.java
   names gets that id through a generated public.xml (aapt rejects public entries for undefined ones).
3. aapt pass 2 -> target/res.apk (loaded by Robolectric) and the R classes of the app and of every
   library with resources -> target/generated-sources/r, less those kept by hand in src/main/java.
"""
import glob, os, re, shutil, subprocess, zipfile

T, JAVA, GEN = 'target', 'src/main/java', 'target/generated-sources/r'
FIXES = [(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>'),  # <id/> tag (lifecycle 2.3, savedstate 1.1)
         (r'"@id/', '"@+id/'),                                          # forward id references (material 1.4)
         (r'<attr (?:format="[^"]*" )?name="(android:[^"]+)"(?: format="[^"]*")?', r'<attr name="\1"')]  # constraintlayout 2

res_dirs, packages = ['-S', 'src/main/res'] if os.path.isdir('src/main/res') else [], []
for aar in sorted(glob.glob(T + '/aar/*.aar')):
    with zipfile.ZipFile(aar) as z:
        with zipfile.ZipFile(z.open('classes.jar')) as jar:
            jar.extractall(T + '/classes')
        files = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
        if not files:
            continue
        packages.append(re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1))
        for n in files:
            data = z.read(n)
            if n.endswith('.xml'):
                text = data.decode('utf-8')
                for pattern, repl in FIXES:
                    text = re.sub(pattern, repl, text)
                data = text.encode('utf-8')
            out = os.path.join(aar[:-4], n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(data)
        res_dirs += ['-S', aar[:-4] + '/res']

aapt = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', 'src/main/AndroidManifest.xml',
        '-I', '/usr/share/android-framework-res/framework-res.apk'] + (['-A', 'src/main/assets'] if os.path.isdir('src/main/assets') else [])
subprocess.run(aapt + res_dirs + ['-F', T + '/res0.apk'], check=True)
dump = subprocess.run(['aapt', 'dump', 'resources', T + '/res0.apk'], check=True, capture_output=True, text=True).stdout
table = {(t, n.replace('.', '_')): n for t, n in re.findall(r'spec resource 0x\w+ [^:]+:(\w+)/([^:]+):', dump)}

kept = glob.glob(JAVA + '/**/R.java', recursive=True)
public, type_ids = {}, set()
for r_java in kept:
    for rtype, body in re.findall(r'class (\w+) \{(.*?)\}', open(r_java, encoding='utf-8').read(), re.S):
        for field, value in re.findall(r'int (\w+) = (\w+);', body):
            type_ids.add(int(value, 0) >> 16 & 0xff)  # (styleable indexes give 0)
            if (rtype, field) in table:
                public[rtype, table[rtype, field]] = int(value, 0)
# aapt aborts ("First type is not attr!") unless type 0x01 is attr or empty: pin every other type too
free = (i for i in range(2, 256) if i not in type_ids)
for rtype in sorted({t for t, _ in table} - {t for t, _ in public}):
    public[rtype, min(n for (t, _), n in table.items() if t == rtype)] = 0x7f000000 | next(free) << 16
os.makedirs(T + '/public/values', exist_ok=True)
with open(T + '/public/values/public.xml', 'w') as f:
    f.write('<resources>\n')
    for (rtype, name), rid in sorted(public.items()):  # ids made by @+id in layouts are "not defined" for <public>
        f.write('%s<public type="%s" name="%s" id="0x%08x"/>\n' % (
            '<item type="id" name="%s"/>' % name if rtype == 'id' else '', rtype, name, rid))
    f.write('</resources>\n')

shutil.rmtree(GEN, ignore_errors=True)
os.makedirs(GEN)
subprocess.run(aapt + ['-m', '-J', GEN, '--non-constant-id', '--extra-packages', ':'.join(packages),
                       '-S', T + '/public'] + res_dirs + ['-F', T + '/res.apk'], check=True)
for r_java in kept:
    if os.path.exists(GEN + r_java[len(JAVA):]):
        os.remove(GEN + r_java[len(JAVA):])
