#!/usr/bin/env python3
"""Rewrites the two excludes lists of pom.xml: the largest set of src/main/java files (Java and Kotlin) that
compile together, found by leaving out the files with errors until none is left, and the stand-ins in
stubs/ that cannot compile without what is left out.
Usage, from the project's root, on a fresh target (its classes must be only the unpacked AAR classes):
    rm -rf target && mvn -q -B generate-sources && python3 build/update-excludes.py
Logs: target/excludes/ (javac-N.log, kotlinc-N.log, excluded.txt)."""
import glob, os, re, subprocess, sys, shutil
root = os.path.abspath(os.path.join(os.path.dirname(__file__), '..'))
src = os.path.join(root, 'src/main/java'); built = src
work = os.path.join(root, 'target/excludes'); os.makedirs(work, exist_ok=True)
subprocess.run(['mvn', '-q', '-o', '-B', 'dependency:build-classpath', '-DincludeScope=compile',
                '-Dmdep.outputFile=' + work + '/classpath.txt'], cwd=root, check=True)
cp = open(work + '/classpath.txt').read().strip() + ':' + os.path.join(root, 'target/classes')
m2 = os.path.expanduser('~/.m2/repository/org/jetbrains')
kotlin = re.search(r'<kotlin.version>([^<]+)<', open(os.path.join(root, 'pom.xml')).read()).group(1)
kcp = ':'.join(sorted(glob.glob(f'{m2}/kotlin/kotlin-compiler/{kotlin}/*.jar')) + sorted(glob.glob(f'{m2}/kotlin/kotlin-stdlib/{kotlin}/*.jar'))
               + sorted(glob.glob(f'{m2}/kotlin/kotlin-script-runtime/{kotlin}/*.jar')) + sorted(glob.glob(f'{m2}/kotlin/kotlin-reflect/*/*.jar'))[:1]
               + sorted(glob.glob(f'{m2}/intellij/deps/trove4j/*/*.jar'))[:1] + sorted(glob.glob(f'{m2}/annotations/13.0/*.jar')))
allfiles = sorted(os.path.relpath(os.path.join(d, f), src) for d, _, fs in os.walk(src) for f in fs)
set_all = set(allfiles)
javas = [f for f in allfiles if f.endswith('.java')]; kts = [f for f in allfiles if f.endswith('.kt')]
ALWAYS_OUT = {'kotlinx/coroutines/channels/Channels.common.kt'}
excluded = set(ALWAYS_OUT)
def walk(d, ext): return [os.path.join(a, f) for a, _, fs in os.walk(d) for f in fs if f.endswith(ext)]
stubs = walk(os.path.join(root, 'stubs'), '.java'); stubs_kt = walk(os.path.join(root, 'stubs'), '.kt')
gen = walk(os.path.join(root, 'target/generated-sources/r'), '.java')
jerr = re.compile(r'^(/[^:]+\.java):\d+: error:')
kerr = re.compile(r'^(?:([^:\s]+\.kt):\d+:\d+: error:|e: (?:file://)?([^:\s]+\.kt))')
held = set(); held_stubs = set()
def rel(p):
    if p.startswith(built + '/'): return os.path.relpath(p, built)
    if '/stubs/' in p: held.add(p); return None
    print('  error outside src:', p); return None
for it in range(80):
    jin = [os.path.join(built, f) for f in javas if f not in excluded]
    kin = [os.path.join(built, f) for f in kts if f not in excluded]
    kbad = set()
    shutil.rmtree(work + '/kt', ignore_errors=True)
    if kin or stubs_kt:
        open(work + '/kargs', 'w').write('\n'.join(kin + stubs_kt + jin + stubs + gen))
        r = subprocess.run(['java', '-Xmx8g', '-Xss8m', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                            '-no-stdlib', '-no-reflect', '-jvm-target', '17', '-nowarn', '-Xnullability-annotations=@android.annotation:warn', '-cp', cp, '-d', work + '/kt', '@' + work + '/kargs'],
                           capture_output=True, text=True, cwd=root)
        for line in (r.stdout + r.stderr).splitlines():
            m = kerr.match(line)
            if m:
                x = rel(os.path.join(root, m.group(1) or m.group(2)))
                if x: kbad.add(x)
        for line in (r.stdout + r.stderr).splitlines():
            m = re.match(r'^\s+(?:class|interface|object|enum class|annotation class) ([\w.$]+), unresolved supertypes', line)
            if m:
                parts = m.group(1).split('.')
                for n in range(len(parts), 0, -1):
                    for ext in ('.java', '.kt'):
                        f = '/'.join(parts[:n]) + ext
                        if f in set_all: kbad.add(f); break
                    else: continue
                    break
        open(f'{work}/kotlinc-{it}.log', 'w').write(r.stdout + r.stderr)
        if not kbad and r.returncode != 0: print((r.stdout + r.stderr)[-3000:]); sys.exit(1)
    print(f'iteration {it}: kotlin {len(kin)} files, {len(kbad)} with errors', flush=True)
    if kbad: excluded |= kbad; continue
    open(work + '/args', 'w').write('\n'.join(jin + stubs + gen))
    r = subprocess.run(['javac', '-J-Xmx8g', '-proc:none', '-nowarn', '-Xmaxerrs', '1000000', '-XDshould-stop.ifError=FLOW',
                        '-implicit:none', '-d', work + '/out', '-cp', cp + ':' + work + '/kt', '-sourcepath', '', '@' + work + '/args'],
                       capture_output=True, text=True)
    open(f'{work}/javac-{it}.log', 'w').write(r.stderr)
    jbad = set()
    for line in r.stderr.splitlines():
        m = jerr.match(line)
        if m:
            x = rel(m.group(1))
            if x: jbad.add(x)
    print(f'iteration {it}: java {len(jin)} files, {len(jbad)} with errors; stubs held back: {len(held)}', flush=True)
    open(work + '/excluded.txt', 'w').write('\n'.join(sorted(excluded)) + '\n')
    if held:
        for h in held:
            print('  holding back stub', h); held_stubs.add(h.split('/stubs/', 1)[1])
        stubs = [x for x in stubs if x not in held]; stubs_kt = [x for x in stubs_kt if x not in held]; held.clear()
        excluded |= jbad; continue
    if not jbad:
        if r.returncode != 0: print(r.stderr[-3000:]); sys.exit(1)
        break
    excluded |= jbad
open(work + '/excluded.txt', 'w').write('\n'.join(sorted(excluded)) + '\n')
patterns = []; covered = set()
for d in sorted({os.path.dirname(f) for f in allfiles}, key=lambda x: (x.count('/'), x)):
    if any(d == c or d.startswith(c + '/') for c in covered): continue
    sub = [f for f in allfiles if f.startswith(d + '/')]
    if sub and all(f in excluded for f in sub):
        patterns.append(d + '/**'); covered.add(d)
for f in sorted(excluded):
    if not any(f.startswith(c + '/') for c in covered): patterns.append(f)
patterns.sort()
pom = open(os.path.join(root, 'pom.xml')).read()
body = ''.join(f'                    <exclude name="{p.replace("$", "$$")}"/>\n' for p in patterns)
pom = re.sub(r'(<!-- EXCLUDES BEGIN -->\n).*?(\s*<!-- EXCLUDES END -->)', lambda m: m.group(1) + body + m.group(2).lstrip('\n'), pom, flags=re.S)
held_all = sorted(held_stubs)
sbody = ''.join(f'                    <exclude name="{p.replace("$", "$$")}"/>\n' for p in held_all)
pom = re.sub(r'(<!-- STUB EXCLUDES BEGIN -->\n).*?(\s*<!-- STUB EXCLUDES END -->)', lambda m: m.group(1) + sbody + m.group(2).lstrip('\n'), pom, flags=re.S)
open(os.path.join(root, 'pom.xml'), 'w').write(pom)
print(f'{len(excluded)} excluded of {len(allfiles)}; {len(patterns)} patterns')
