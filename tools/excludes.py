#!/usr/bin/env python3
"""Usage: excludes.py [ROOT] [EXTRA...] -- rewrite ROOT/pom.xml's exclude list from ROOT/target/fp_ok.txt
(written by fixpoint.py). Paths under src/main/java given as EXTRA stay in the build."""
import os, re, sys
os.chdir(os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.'))
ok = set(l.strip()[len('src/main/java/'):] for l in open('target/fp_ok.txt') if l.strip())
ok |= set(sys.argv[2:])
base = 'src/main/java'
lines = []
def has_ok(d):
    return any(p.startswith(d + '/') for p in ok)
def walk(d):
    rel = os.path.relpath(d, base)
    if rel != '.' and not has_ok(rel):
        lines.append(f'{rel}/**'); return
    files = sorted(f for f in os.listdir(d) if os.path.isfile(os.path.join(d, f)))
    relf = [(f if rel == '.' else f'{rel}/{f}') for f in files]
    bad = [r for r in relf if r not in ok]
    if bad and len(bad) == len(relf):
        lines.append(f'{rel}/*')
    else:
        lines.extend(bad)
    for sub in sorted(x for x in os.listdir(d) if os.path.isdir(os.path.join(d, x))):
        walk(os.path.join(d, sub))
walk(base)
xml = '\n'.join(f'                  <exclude name="{l}"/>' for l in lines)
p = 'pom.xml'; s = open(p).read()
s = re.sub(r'(<fileset dir="\$\{project.basedir\}/src/main/java")[^>]*?(/>|>.*?</fileset>)',
           lambda m: m.group(1) + '>\n' + xml + '\n                </fileset>', s, flags=re.S)
open(p, 'w').write(s)
print(len(lines), 'exclude lines')
