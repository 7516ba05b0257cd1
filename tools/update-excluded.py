#!/usr/bin/env python3
"""Keeps pom.xml <excluded.sources> at the files that do not compile: a fixpoint over `mvn -o compile`.
usage: python3 tools/update-excluded.py <checkout> [--try PREFIX ...] [--max N]
  --try PREFIX : first take every excluded file whose path starts with PREFIX off the list
                 (use '' to try all), then compile and put back only the files that fail.
Compiles with `mvn -B -o compile` in <worktree>; writes the last log to <worktree>/target/fixpoint.log.
Prints per round how many files failed. Files that fail are listed in <worktree>/target/fixpoint-failed.txt
with their first error lines, so you can see what blocks them."""
import re, subprocess, sys, os
args=sys.argv[1:]
wt=os.path.abspath(args[0]); os.chdir(wt)
tries=[]; mx=40
i=1
while i<len(args):
    if args[i]=='--try': tries.append(args[i+1]); i+=2
    elif args[i]=='--max': mx=int(args[i+1]); i+=2
    else: i+=1
def read_excl():
    p=open('pom.xml').read()
    m=re.search(r'<excluded.sources>(.*?)</excluded.sources>', p, re.S)
    return [l.strip() for l in m.group(1).split('\n') if l.strip()]
def write_excl(lst):
    p=open('pom.xml').read()
    lst=[x for x in sorted(set(lst)) if os.path.exists('src/main/java/'+x)]
    body='\n'+''.join('      %s\n'%x for x in lst)+'    '
    p=re.sub(r'<excluded.sources>.*?</excluded.sources>', lambda m:'<excluded.sources>'+body+'</excluded.sources>', p, flags=re.S)
    open('pom.xml','w').write(p)
ex=read_excl()
if tries:
    ex=[x for x in ex if not any(x.startswith(t) for t in tries)]
    write_excl(ex)
failed={}
for it in range(mx):
    subprocess.run(['rm','-rf','target/classes'])  # no stale classes of files that left the build
    r=subprocess.run(['mvn','-B','-o','-q','compile'],capture_output=True,text=True,env={**os.environ,'MAVEN_OPTS':os.environ.get('MAVEN_OPTS','-Xmx3g')})
    out=r.stdout+r.stderr
    os.makedirs('target',exist_ok=True)
    open('target/fixpoint.log','w').write(out)
    bad={}
    for m in re.finditer(r'^\[ERROR\] (?:file://)?'+re.escape(wt)+r'/target/src/([^:\[]+?\.(?:kt|java))[:\[]?(.*)$', out, re.M):
        bad.setdefault(m.group(1),[]).append(m.group(2)[:200])
    other=[l for l in out.splitlines() if l.startswith('[ERROR]') and '/target/src/' not in l]
    print('round',it,'rc',r.returncode,'failing files',len(bad),'excluded',len(read_excl()),flush=True)
    if r.returncode==0: break
    if not bad:
        print('errors outside src/main/java (stubs/, res, build): fix these first:')
        print('\n'.join(other[:40])); break
    failed.update(bad)
    write_excl(read_excl()+list(bad))
with open('target/fixpoint-failed.txt','w') as f:
    for k,v in sorted(failed.items()):
        f.write(k+'\n'+''.join('    '+x+'\n' for x in v[:6]))
print('excluded now',len(read_excl()),'; failures with their first errors: target/fixpoint-failed.txt')
