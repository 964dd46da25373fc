#!/usr/bin/env python3
"""Developer commands over the sources (README, "Developer commands").

  python3 tools/sources.py errors        compile ALL of src/main/java (every file but the pieces A.2.kt, ...)
                                         and write every error by file to target/errors/
  python3 tools/sources.py compiled-set  from those errors, find the largest set of files of src/main/java
                                         that compiles together (with stubs/) and rewrite compiled-sources.txt

Maven runs as $MVN (default "mvn -B"; add -o to stay offline) with MAVEN_OPTS defaulting to -Xmx4g -Xss16m.
"""
import os
import re
import shlex
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
ERRORS = os.path.join(BASE, 'target', 'errors')
LIST = os.path.join(BASE, 'compiled-sources.txt')
FIRST = 'af7d7d9802a3c19772205e08c89a08acf7187baa'
# first-commit files kept out of the build, with why (README, "Left out of the build")
LEFT_OUT = {
    # library R classes whose attr ids (0x7f04...) Debian's aapt can't give: it puts attrs at type 0x01;
    # the build writes these classes from aapt's R.txt instead
    'src/main/java/androidx/cardview/R.java',
    'src/main/java/androidx/recyclerview/R.java',
    'src/main/java/androidx/viewpager/R.java',
}
PIECE = re.compile(r'.*\.[0-9]+\.(kt|java)$')
# [ERROR] file:///.../X.kt:12:5 message        (kotlinc)
KOTLIN = re.compile(r'^\[ERROR\] file://(/\S+?\.kt):(\d+):(\d+) (.*)$', re.M)
# [ERROR] /.../X.java:[12,5] message           (javac)
JAVA = re.compile(r'^\[ERROR\] (/\S+?\.java):\[(\d+),(\d+)\] (.*)$', re.M)


def mvn(args, log):
    env = dict(os.environ)
    env.setdefault('MAVEN_OPTS', '-Xmx4g -Xss16m')
    cmd = shlex.split(os.environ.get('MVN', 'mvn -B')) + args
    print('+', ' '.join(cmd), '>', os.path.relpath(log, BASE), flush=True)
    with open(log, 'w') as out:
        return subprocess.call(cmd, cwd=BASE, stdout=out, stderr=subprocess.STDOUT, env=env)


def source_path(p):
    """the path of a compiled file (the build compiles hard links in target/sources/java)"""
    p = os.path.relpath(p, BASE)
    if p.startswith('target/sources/java/'):
        rel = p[len('target/sources/java/'):]
        stub = 'stubs/src/main/java/' + rel
        p = stub if os.path.exists(os.path.join(BASE, stub)) else 'src/main/java/' + rel
    return p


def parse(log):
    """{path: [(line, col, message)]} of the Kotlin and javac errors in a Maven log"""
    found = {}
    with open(log, errors='replace') as f:
        for line in f:
            m = KOTLIN.match(line.rstrip('\n')) or JAVA.match(line.rstrip('\n'))
            if m:
                found.setdefault(source_path(m.group(1)), set()).add((int(m.group(2)), int(m.group(3)), m.group(4)))
    return found


def failed_without_errors(log):
    with open(log, errors='replace') as f:
        text = f.read()
    return 'BUILD FAILURE' in text and not (KOTLIN.search(text) or JAVA.search(text))


def write_errors(found, name):
    with open(os.path.join(ERRORS, name), 'w') as out:
        for p in sorted(found):
            for line, col, msg in sorted(found[p]):
                out.write('%s:%d:%d: %s\n' % (p, line, col, msg))


def jar_classes(classes, jar):
    """the compiled set's classes in one jar, for javac's pass over all .java files (profile java-only)"""
    with zipfile.ZipFile(jar, 'w') as out:
        for d, _, files in os.walk(classes):
            for f in files:
                if f.endswith('.class'):
                    path = os.path.join(d, f)
                    out.write(path, os.path.relpath(path, classes))


def errors():
    os.makedirs(ERRORS, exist_ok=True)
    klog, jlog = os.path.join(ERRORS, 'kotlin.log'), os.path.join(ERRORS, 'java.log')
    slog = os.path.join(ERRORS, 'set.log')
    if mvn(['compile'], slog):
        sys.exit('the compiled set does not build: see ' + slog)
    jar_classes(os.path.join(BASE, 'target', 'classes'), os.path.join(ERRORS, 'set-classes.jar'))
    mvn(['-Pall', 'compile'], klog)
    mvn(['-Pall,java-only', 'compile'], jlog)
    for log in (klog, jlog):
        if failed_without_errors(log):
            sys.exit('the build failed before compiling: see ' + log)
    kotlin, java = parse(klog), parse(jlog)
    write_errors(kotlin, 'kotlin.txt')
    write_errors(java, 'java.txt')
    with open(os.path.join(ERRORS, 'by-file.txt'), 'w') as out:
        for p in sorted(set(kotlin) | set(java)):
            out.write('%6d %s\n' % (len(kotlin.get(p, [])) + len(java.get(p, [])), p))
    print('kotlin: %d errors in %d files; javac (seeing the compiled set): %d errors in %d files'
          % (sum(map(len, kotlin.values())), len(kotlin), sum(map(len, java.values())), len(java)))
    print('written: target/errors/kotlin.txt, java.txt, by-file.txt (compiled-set adds dropped.txt)')
    return kotlin


def first_commit_files():
    out = subprocess.check_output(['git', '-C', BASE, 'ls-tree', '-r', '--name-only', FIRST, '--', 'src/main/java/'])
    return set(out.decode().split('\n')) - {''}


def source_files():
    found = set()
    for root in ('src/main/java', 'stubs/src/main/java'):
        for d, _, files in os.walk(os.path.join(BASE, root)):
            for f in files:
                if f.endswith(('.kt', '.java')) and not PIECE.match(f):
                    found.add(os.path.relpath(os.path.join(d, f), BASE))
    return found - LEFT_OUT


def write_list(path, files):
    with open(path, 'w') as out:
        out.write('# The files of src/main/java and stubs/src/main/java in the build, one path a line (tools/sources.py compiled-set rewrites it).\n')
        for p in sorted(files):
            out.write(p + '\n')


def compiled_set():
    kotlin = errors()
    first = first_commit_files()
    present = source_files()
    chosen = {p for p in present if p.endswith('.java') or p not in kotlin}
    trial = os.path.join(BASE, 'target', 'errors', 'trial-sources.txt')
    log = os.path.join(ERRORS, 'trial.log')
    dropped = open(os.path.join(ERRORS, 'dropped.txt'), 'w')      # why each file left the set
    for round_ in range(1, 100):
        write_list(trial, chosen)
        mvn(['-Dsources.list=' + trial, '-Djavac.failOnError=false', 'compile'], log)
        if failed_without_errors(log):
            sys.exit('the build failed before compiling: see ' + log)
        bad = parse(log)
        drop = chosen & set(bad)
        for p in sorted(drop):
            line, col, msg = min(bad[p])
            dropped.write('round %d: %s:%d:%d: %s\n' % (round_, p, line, col, msg))
        print('round %d: %d files, %d fail' % (round_, len(chosen), len(drop)), flush=True)
        if not drop:
            break
        chosen -= drop
    dropped.close()
    write_list(LIST, chosen)
    old = chosen & first
    print('compiled-sources.txt: %d files; of the first commit %d of %d (%d Kotlin, %d Java)'
          % (len(chosen), len(old), len(present & first), sum(p.endswith('.kt') for p in old),
             sum(p.endswith('.java') for p in old)))
    left = sorted((present - first) - chosen)
    if left:
        print('files added since the first commit that are not in the build:\n  ' + '\n  '.join(left))


if __name__ == '__main__':
    cmd = sys.argv[1] if len(sys.argv) > 1 else ''
    if cmd == 'errors':
        errors()
    elif cmd == 'compiled-set':
        compiled_set()
    else:
        sys.exit(__doc__)
