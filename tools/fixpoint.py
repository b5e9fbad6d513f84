#!/usr/bin/env python3
"""Usage: fixpoint.py [ROOT] -- compile ROOT/src/main/java (less *.N.java pieces and .kt) + stubs + R with javac,
drop files with errors, repeat until all compile. Writes ROOT/target/fp_ok.txt (compiling files) and
ROOT/target/fp_errors.txt (first-round errors per file: file<TAB>line<TAB>message).
Needs `mvn -q generate-sources` run first in ROOT (AARs unpacked, R generated)."""
import subprocess, sys, os, re, tempfile, glob, shutil
root = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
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
fixed = java_files('stubs/java', False) + java_files('target/generated-sources/r', False)
cur = set(files)
first = {}
it = 0
while True:
    it += 1
    with open('target/fp_args', 'w') as a:
        a.write('\n'.join(sorted(cur) + fixed))
    out = tempfile.mkdtemp()
    r = subprocess.run(['javac', '-proc:none', '-nowarn', '-Xmaxerrs', '100000', '-XDshould-stop.ifError=FLOW',
                        '-encoding', 'UTF-8', '-cp', cp, '-d', out, '@target/fp_args'], capture_output=True, text=True)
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
        break
    cur -= bad
    if it == 1:
        with open('target/fp_errors.txt', 'w') as f:
            for k, v in sorted(first.items()):
                for ln, msg in v:
                    f.write(f'{k}\t{ln}\t{msg}\n')
with open('target/fp_ok.txt', 'w') as f:
    f.write('\n'.join(sorted(cur)) + '\n')
print(f'{len(cur)} of {len(files)} files compile; see target/fp_ok.txt, target/fp_errors.txt', file=sys.stderr)
