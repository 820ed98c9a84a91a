#!/usr/bin/env python3
"""Recomputes build/excluded-sources.txt: the sources of src/main/java that do not compile yet.

Starts from every file (or, with --keep, from the current list), drops files whose imports name
nothing that exists, then compiles with kotlinc and javac (the same class path as the Maven build)
and drops the files that report errors, until the rest compiles. Prints each dropped file with its
first error. Run `mvn -B -q generate-sources` first (it unpacks the AARs and makes R).
  python3 build/fixpoint.py [--keep] [--only PATH...]
--keep   start from the current list instead of trying every file again
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
JAVA = os.path.join(ROOT, 'src/main/java')
LIST = os.path.join(ROOT, 'build/excluded-sources.txt')
TARGET = os.path.join(ROOT, 'target')
WORK = os.path.join(TARGET, 'fixpoint')
M2 = os.path.expanduser('~/.m2/repository')
KOTLIN = '2.2.21'
ALWAYS_OUT = {'com/seltanix/weibu/R.java': "aapt's R is the one built"}


def read(p):
    return open(p, encoding='utf-8', errors='replace').read()


def classpath():
    cp_file = os.path.join(WORK, 'cp.txt')
    if not os.path.exists(cp_file) or os.path.getmtime(cp_file) < os.path.getmtime(os.path.join(ROOT, 'pom.xml')):
        os.makedirs(WORK, exist_ok=True)
        subprocess.run(['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.includeScope=compile',
                        '-Dmdep.outputFile=' + cp_file], cwd=ROOT, check=True)
    jars = [j for j in read(cp_file).strip().split(os.pathsep) if j.endswith('.jar')]
    # the AARs' own jars, not target/classes: that also holds the project's classes of an earlier build
    aars = sorted(glob.glob(os.path.join(TARGET, 'aar/*/classes.jar')) + glob.glob(os.path.join(TARGET, 'aar/*/libs/*.jar')))
    return aars + jars


def kotlin_compiler_cp():
    def jar(g, a, v):
        return f'{M2}/{g.replace(".", "/")}/{a}/{v}/{a}-{v}.jar'
    return os.pathsep.join([
        jar('org.jetbrains.kotlin', 'kotlin-compiler-embeddable', KOTLIN),
        jar('org.jetbrains.kotlin', 'kotlin-stdlib', KOTLIN),
        jar('org.jetbrains.kotlin', 'kotlin-script-runtime', KOTLIN),
        jar('org.jetbrains.kotlin', 'kotlin-daemon-embeddable', KOTLIN),
        jar('org.jetbrains.kotlin', 'kotlin-reflect', '1.6.10'),
        jar('org.jetbrains.kotlinx', 'kotlinx-coroutines-core-jvm', '1.8.0'),
        jar('org.jetbrains', 'annotations', '13.0'),
    ])


def all_sources():
    out = {}
    for root, _, files in os.walk(JAVA):
        for f in files:
            if f.endswith(('.java', '.kt')):
                p = os.path.join(root, f)
                out[os.path.relpath(p, JAVA).replace(os.sep, '/')] = p
    return out


def stub_sources():
    out = []
    for d in sorted(glob.glob(os.path.join(ROOT, 'stubs/*/'))):
        if os.path.basename(d.rstrip('/')) == 'server':
            continue
        for root, _, files in os.walk(d):
            out += [os.path.join(root, f) for f in files if f.endswith(('.java', '.kt'))]
    return out


def declared(text, is_kt, name=None):
    """(package, top-level class names, top-level Kotlin function/property names)."""
    pkg = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
    pkg = pkg.group(1) if pkg else ''
    classes = set(re.findall(r'^(?:[\w@]+\s+)*(?:class|interface|enum|object|@interface|record)\s+(\w+)', text, re.M))
    funcs = set()
    if is_kt:
        funcs = set(re.findall(r'^(?:(?:public|private|internal|inline|suspend|operator|infix|const|@JvmStatic|@JvmName\([^)]*\))\s+)*'
                               r'(?:fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, *]+\.)?(\w+)', text, re.M))
        jvmname = re.search(r'@file:JvmName\("(\w+)"\)', text)
        classes.add(jvmname.group(1) if jvmname else (name and name[:-3] + 'Kt'))
    return pkg, classes, funcs


def jar_index(cp):
    classes, packages = set(), set()
    for entry in cp:
        if os.path.isdir(entry):
            for root, _, files in os.walk(entry):
                for f in files:
                    if f.endswith('.class'):
                        rel = os.path.relpath(os.path.join(root, f), entry)[:-6].replace(os.sep, '.')
                        classes.add(rel.replace('$', '.'))
                        packages.add(rel.rsplit('.', 1)[0])
        elif entry.endswith('.jar') and os.path.exists(entry):
            with zipfile.ZipFile(entry) as z:
                for n in z.namelist():
                    if n.endswith('.class'):
                        rel = n[:-6].replace('/', '.')
                        classes.add(rel.replace('$', '.'))
                        packages.add(rel.rsplit('.', 1)[0])
    return classes, packages


def import_closure(included, srcs, lib_classes, lib_packages, stubs, reasons):
    """Drops files that import a name nothing included defines, until stable."""
    texts = {p: read(srcs[p]) for p in srcs}
    stub_texts = [read(s) for s in stubs]
    imports = {p: re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)(?:\.\*)?\s*;?(?:\s+as\s+\w+)?\s*$', texts[p], re.M) for p in srcs}
    while True:
        known_classes, known_members, pkgs = set(lib_classes), set(), set(lib_packages)
        for t, kt, name in [(texts[p], p.endswith('.kt'), os.path.basename(p)) for p in included] + [(t, True, None) for t in stub_texts]:
            pkg, cls, fns = declared(t, kt, name)
            pkgs.add(pkg)
            known_classes.update(pkg + '.' + c for c in cls if c)
            known_members.update(pkg + '.' + f for f in fns)
        dropped = []
        for p in sorted(included):
            for imp in imports[p]:
                parts = imp.split('.')
                ok = (parts[0] in ('java', 'javax', 'jdk', 'sun') or imp.startswith(('org.w3c.', 'org.xml.')) or imp in known_classes or imp in known_members or imp in pkgs
                      or any('.'.join(parts[:i]) in known_classes for i in range(2, len(parts)))
                      or '.'.join(parts[:-1]) in lib_packages)
                if not ok:
                    dropped.append(p)
                    reasons[p] = 'import ' + imp + ' resolves nowhere'
                    break
        if not dropped:
            return
        included.difference_update(dropped)


def run(cmd, log):
    with open(log, 'w') as f:
        r = subprocess.run(cmd, stdout=f, stderr=subprocess.STDOUT, cwd=ROOT)
    return r.returncode, read(log)


def main():
    args = sys.argv[1:]
    srcs = all_sources()
    if '--keep' in args and os.path.exists(LIST):
        current = set(l.split('#')[0].strip() for l in open(LIST) if l.split('#')[0].strip())
        included = set(p for p in srcs if p not in current and not any(p.startswith(c) for c in current if c.endswith('/')))
    else:
        included = set(srcs)
    included -= set(ALWAYS_OUT)
    reasons = dict(ALWAYS_OUT)
    cp = classpath()
    gen = [os.path.join(TARGET, 'generated-sources/aapt'), os.path.join(TARGET, 'generated-sources/aapt-lib')]
    if not os.path.isdir(gen[0]):
        sys.exit('run `mvn -B -q generate-sources` first')
    stubs = stub_sources()
    lib_classes, lib_packages = jar_index(cp)
    for g in gen:
        for root, _, files in os.walk(g):
            for f in files:
                pkg = os.path.relpath(root, g).replace(os.sep, '.')
                lib_classes.add(pkg + '.R'); lib_packages.add(pkg)
    import_closure(included, srcs, lib_classes, lib_packages, stubs, reasons)
    print(f'after imports: {len(included)} of {len(srcs)} files in', flush=True)

    kout, jout = os.path.join(WORK, 'kotlin'), os.path.join(WORK, 'java')
    rounds = 0
    while True:
        rounds += 1
        for old in glob.glob(os.path.join(WORK, f'*.{rounds}.log')):
            os.remove(old)
        for d in (kout, jout):
            shutil.rmtree(d, ignore_errors=True); os.makedirs(d)
        files = [srcs[p] for p in sorted(included)] + stubs + gen
        argfile = os.path.join(WORK, 'kotlin.args')
        with open(argfile, 'w') as f:
            f.write('\n'.join(['-d', kout, '-classpath', os.pathsep.join(cp), '-jvm-target', '17', '-no-reflect',
                               '-nowarn', '-Xjvm-default=all-compatibility', '-Xsuppress-missing-builtins-error',
                               '-Xnullability-annotations=@android.annotation:ignore'] + files))
        kts = [p for p in included if p.endswith('.kt')] or stubs
        rev = {os.path.realpath(v): k for k, v in srcs.items()}
        bad = {}
        if any(f.endswith('.kt') for f in files):
            rc, out = run(['java', '-Xmx3g', '-Xss8m', '-cp', kotlin_compiler_cp(),
                           'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + argfile], os.path.join(WORK, f'kotlin.{rounds}.log'))
            for m in re.finditer(r'^(?:e: (?:file://)?)?([^:\s]+\.(?:kt|java)):(\d+):\d+:? (?:error: )?(.*)$', out, re.M):
                p = rev.get(os.path.realpath(os.path.join(ROOT, m.group(1))))
                if p and p not in bad:
                    bad[p] = f'{m.group(2)}: {m.group(3)}'
            if rc != 0 and not bad:
                sys.exit('kotlinc failed outside the project sources:\n' + out[-4000:])
        if not bad:
            javas = [srcs[p] for p in sorted(included) if p.endswith('.java')] + [s for s in stubs if s.endswith('.java')]
            for g in gen:
                for root, _, fs in os.walk(g):
                    javas += [os.path.join(root, f) for f in fs if f.endswith('.java')]
            jarg = os.path.join(WORK, 'javac.args')
            with open(jarg, 'w') as f:
                f.write('\n'.join(['-d', jout, '-cp', os.pathsep.join([kout] + cp), '-proc:none', '-nowarn',
                                   '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '--release', '17'] + javas))
            rc, out = run(['javac', '-J-Xmx2g', '@' + jarg], os.path.join(WORK, f'javac.{rounds}.log'))
            for m in re.finditer(r'^(/[^:]+\.java):(\d+): error: (.*)$', out, re.M):
                p = rev.get(os.path.realpath(m.group(1)))
                if p and p not in bad:
                    bad[p] = f'{m.group(2)}: {m.group(3)}'
            if rc != 0 and not bad:
                sys.exit('javac failed outside the project sources:\n' + out[-4000:])
        print(f'round {rounds}: {len(included)} in, {len(bad)} with errors', flush=True)
        if not bad:
            break
        for p, why in bad.items():
            reasons[p] = why
        included.difference_update(bad)
        import_closure(included, srcs, lib_classes, lib_packages, stubs, reasons)

    out = sorted(p for p in srcs if p not in included)
    with open(LIST, 'w') as f:
        f.write('# Sources of src/main/java kept out of the build (they do not compile yet), one path per line,\n'
                '# relative to src/main/java; recomputed by build/fixpoint.py. The first error of each is in\n'
                '# target/fixpoint/reasons.txt after a run.\n')
        for p in out:
            f.write(p + ('  # ' + ALWAYS_OUT[p] if p in ALWAYS_OUT else '') + '\n')
    with open(os.path.join(WORK, 'reasons.txt'), 'w') as f:
        for p in out:
            f.write(f'{p}\t{reasons.get(p, "")}\n')
    print(f'{len(included)} of {len(srcs)} sources compile; {len(out)} kept out (reasons: target/fixpoint/reasons.txt)')


if __name__ == '__main__':
    main()
