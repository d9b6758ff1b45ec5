#!/usr/bin/env python3
"""Find which files compile now, from scratch.

  python3 .ci/kept-out.py NAME   (a try) private copy of pom.xml (.pom-NAME.xml), build
                                          dir /tmp/fx-NAME; never touches pom.xml.
  python3 .ci/kept-out.py --main  rewrites pom.xml's two lists: KEPT-OUT (first-commit
                                          files) and PENDING (new files that don't compile yet).
Stub errors stop it and are printed. FX_ROOT picks the tree (default: this repository).
"""
import re, subprocess, sys, os, shutil
ROOT=os.environ.get('FX_ROOT',os.path.dirname(os.path.dirname(os.path.abspath(__file__)))); os.chdir(ROOT)
main = '--main' in sys.argv
name = 'main' if main else (sys.argv[1] if len(sys.argv) > 1 else 'h')
pom = 'pom.xml' if main else f'.pom-{name}.xml'
bdir = ROOT+'/target' if main else f'/tmp/fx-{name}'
MARK={'k':('<!-- KEPT-OUT-BEGIN','<!-- KEPT-OUT-END -->'),'p':('<!-- PENDING-BEGIN','<!-- PENDING-END -->')}
def read_list(f, which='k'):
    p=open(f).read(); b=p.index(MARK[which][0]); e=p.index(MARK[which][1])
    return set(re.findall(r'<exclude>([^<]+)</exclude>', p[b:e]))
def write_list(f, s, which='k'):
    p=open(f).read(); b=p.index(MARK[which][0]); b=p.index('\n',b)+1; e=p.index(MARK[which][1])
    ind=' '*20
    p=p[:b]+''.join(f'{ind}<exclude>{x}</exclude>\n' for x in sorted(s))+ind+p[e:]
    open(f,'w').write(p)
old=read_list('pom.xml'); oldp=read_list('pom.xml','p')
if not main: shutil.copy('pom.xml', pom)
write_list(pom, set()); write_list(pom, set(), 'p')
def restore():
    if main: write_list(pom, old); write_list(pom, oldp, 'p')
pat=re.compile(r'(?:file://)?[^\s:]*/main-src/([^:\s]+\.(?:kt|java))')
stubpat=re.compile(r'(?:file://)?(\S*/stubs/[^:\s]+|\S*/src/test/[^:\s]+)')
for it in range(60):
    r=subprocess.run(['mvn','-o','-q','-B','-f',pom,'compile',f'-Dbuild.dir={bdir}'],capture_output=True,text=True)
    out=r.stdout+r.stderr
    open(f'/tmp/fx-{name}.log','w').write(out)
    open(f'/tmp/fx-{name}-all.log','a' if it else 'w').write(out)
    if r.returncode==0: break
    bad=set(); stub=[]
    for line in out.splitlines():
        if line.startswith('[ERROR]') or line.startswith('e:'):
            m=pat.search(line)
            if m: bad.add(m.group(1))
            elif stubpat.search(line): stub.append(line)
    if stub:
        print('STUBS DO NOT COMPILE:'); print('\n'.join(stub[:40])); restore(); sys.exit(2)
    if not bad:
        print('failure without file errors:'); print(out[-3000:]); restore(); sys.exit(1)
    s=read_list(pom); s|=bad; write_list(pom, s)
allout=read_list(pom)
first=set(l[len('src/main/java/'):] for l in subprocess.run(['git','ls-tree','-r','--name-only','3b25066','src/main/java'],capture_output=True,text=True).stdout.split())
new=allout&first; pending=allout-first
if main:
    write_list(pom,new); write_list(pom,pending,'p')
    open('/tmp/fx-newfail.txt','w').write(''.join('src/main/java/'+f+'\n' for f in sorted(pending)))
else:
    os.remove(pom)
print('kept out now:',len(new),'(pom.xml has',len(old),'); pending new files:',len(pending),'(pom.xml has',len(oldp),')')
for f in sorted(old-new): print('  compiles now:',f)
for f in sorted(oldp-pending): print('  new file compiles now:',f)
for f in sorted(new-old): print('  WARNING no longer compiles:',f)
for f in sorted(pending-oldp): print('  new-fail:',f)
