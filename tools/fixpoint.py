#!/usr/bin/env python3
"""Usage: fixpoint.py [ROOT] -- compile ROOT/src/main/java (less *.N.java pieces and .kt) + stubs + R with javac
(which sees the Kotlin classes of the last Maven build in target/classes),
drop files with errors, repeat until all compile. Writes ROOT/target/fp_ok.txt (compiling files) and
ROOT/target/fp_errors.txt (first-round errors per file: file<TAB>line<TAB>message).
Needs `mvn -q generate-sources` run first in ROOT (AARs unpacked, R generated). With --kotlin, the .kt files are
compiled first with kotlinc (the kotlin-compiler jar in ~/.m2) against the Java sources, those with errors dropped,
and javac sees their classes; target/fp_ok.txt then lists the .kt files that compile too."""
import subprocess, sys, os, re, tempfile, glob, shutil
kotlin = '--kotlin' in sys.argv
args = [a for a in sys.argv[1:] if a != '--kotlin']
root = os.path.abspath(args[0] if args else '.')
os.chdir(root)
cpf = 'target/cp.txt'
if not os.path.exists(cpf) or os.path.getmtime(cpf) < os.path.getmtime('pom.xml'):
    subprocess.run(['mvn', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + cpf], check=True, stdout=subprocess.DEVNULL)
cp = [p for p in open(cpf).read().strip().split(':') if p and not p.endswith('.aar')]
cp += glob.glob('target/aar/*/classes.jar') + glob.glob('target/aar/*/libs/*.jar')
cp = ':'.join(cp)
def java_files(base, skip_pieces):
    out = []
    for d, _, fs in os.walk(base):
        for f in fs:
            if f.endswith('.java') and not (skip_pieces and re.search(r'\.\d+\.java$', f)):
                out.append(os.path.join(d, f))
    return out
files = java_files('src/main/java', True)
kts = set()
if kotlin:
    if os.path.exists('target/fp_kt_errors.txt'): os.remove('target/fp_kt_errors.txt')
    for d, _, fs in os.walk('src/main/java'):
        kts |= {os.path.join(d, f) for f in fs if f.endswith('.kt')}
    m2 = os.path.expanduser('~/.m2/repository/')
    kcp = ':'.join(glob.glob(m2 + g)[0] for g in ['org/jetbrains/kotlin/kotlin-compiler/2.1.21/*.jar',
        'org/jetbrains/kotlin/kotlin-stdlib/2.1.21/kotlin-stdlib-2.1.21.jar', 'org/jetbrains/kotlin/kotlin-script-runtime/2.1.21/*.jar',
        'org/jetbrains/kotlin/kotlin-reflect/1.6.10/*.jar', 'org/jetbrains/intellij/deps/trove4j/*/*.jar',
        'org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/*.jar', 'org/jetbrains/annotations/13.0/*.jar'])
ktout = os.path.abspath('target/fp_kt')
if not kotlin and os.path.isdir('target/classes'):
    # without --kotlin: javac sees the Kotlin classes of the last Maven build (those carrying kotlin/Metadata)
    shutil.rmtree(ktout, ignore_errors=True)
    for d, _, fs in os.walk('target/classes'):
        for f in fs:
            src = os.path.join(d, f)
            if f.endswith('.class') and b'kotlin/Metadata' in open(src, 'rb').read():
                dst = os.path.join(ktout, os.path.relpath(src, 'target/classes'))
                os.makedirs(os.path.dirname(dst), exist_ok=True); shutil.copy(src, dst)
def kotlinc(java):
    """compile the current kts against the given Java files; drop those with errors until the rest compile"""
    global kts
    while kts:
        shutil.rmtree(ktout, ignore_errors=True)
        with open('target/fp_ktargs', 'w') as a:
            a.write('\n'.join(['-no-stdlib', '-jvm-target', '17', '-nowarn', '-cp', cp, '-d', ktout] + sorted(kts) + sorted(java)))
        r = subprocess.run(['java', '-Xmx3g', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@target/fp_ktargs'],
                           capture_output=True, text=True)
        bad = {f for f in re.findall(r'^(\S+\.kt):\d+:\d+: error:', r.stdout + r.stderr, re.M) if f in kts}
        print(f'kotlinc: {len(kts)} files, {len(bad)} with errors', file=sys.stderr)
        if not os.path.exists('target/fp_kt_errors.txt'):
            open('target/fp_kt_errors.txt', 'w').write(''.join(l + '\n' for l in (r.stdout + r.stderr).splitlines() if ': error:' in l))
        if not bad:
            if r.returncode:
                print((r.stdout + r.stderr)[-3000:], file=sys.stderr); sys.exit(1)
            break
        kts -= bad
fixed = java_files('stubs/java', False) + java_files('target/generated-sources/r', False)
cur = set(files)
first = {}
it = 0
while True:
    it += 1
    if kotlin and it == 1:
        kotlinc(set(cur) | set(fixed))
    with open('target/fp_args', 'w') as a:
        a.write('\n'.join(sorted(cur) + fixed))
    out = tempfile.mkdtemp()
    r = subprocess.run(['javac', '-proc:none', '-nowarn', '-Xmaxerrs', '100000', '-XDshould-stop.ifError=FLOW',
                        '-encoding', 'UTF-8', '-cp', cp + ':' + ktout, '-d', out, '@target/fp_args'], capture_output=True, text=True)
    shutil.rmtree(out, ignore_errors=True)
    bad = set()
    for m in re.finditer(r'^(\S+\.java):(\d+): error: (.*)$', r.stderr, re.M):
        f = m.group(1)
        if f in cur:
            bad.add(f)
            if it == 1:
                first.setdefault(f, []).append((m.group(2), m.group(3)))
        else:
            print('ERROR outside src/main/java (fix it):', m.group(0), file=sys.stderr)
    print(f'iter {it}: {len(cur)} files, {len(bad)} with errors', file=sys.stderr)
    if not bad:
        if kotlin and it > 1:
            n = len(kts); kotlinc(set(cur) | set(fixed))
            if len(kts) != n:
                continue
        break
    cur -= bad
    if it == 1:
        with open('target/fp_errors.txt', 'w') as f:
            for k, v in sorted(first.items()):
                for ln, msg in v:
                    f.write(f'{k}\t{ln}\t{msg}\n')
if not kotlin:  # .kt files keep the pom's word on them
    pats = re.findall(r'<exclude name="([^"]+)"/>', open('pom.xml').read())
    def excluded(r):
        return any(r == x or (x.endswith('/**') and r.startswith(x[:-2])) or
                   (x.endswith('/*') and os.path.dirname(r) == x[:-2]) for x in pats)
    for d, _, fs in os.walk('src/main/java'):
        kts |= {os.path.join(d, f) for f in fs if f.endswith('.kt') and not excluded(os.path.relpath(os.path.join(d, f), 'src/main/java'))}
with open('target/fp_ok.txt', 'w') as f:
    f.write('\n'.join(sorted(cur | kts)) + '\n')
print(f'{len(cur)} of {len(files)} files compile; see target/fp_ok.txt, target/fp_errors.txt', file=sys.stderr)
