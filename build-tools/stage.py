#!/usr/bin/env python3
"""Stages the first-commit sources: compiles, adds the imports that a file lacks where
one library or project class or top-level function has that name, and moves each file
that still fails to src/pending/java (git mv, content as in the first commit), until the
build is green.

  python3 build-tools/stage.py            stage src/main/java (a failing file goes back with
                                           its last committed content)
  python3 build-tools/stage.py --readmit  first move every pending file back, then stage
  python3 build-tools/stage.py --no-imports  only move failing files
  python3 build-tools/stage.py --readmit-files F...  move these pending files back first
  python3 build-tools/stage.py --check       compile once and list the errors by file, move nothing
"""
import glob, os, re, struct, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
MAIN = os.path.join(BASE, "src/main/java")
PENDING = os.path.join(BASE, "src/pending/java")
STATE = os.path.join(BASE, "target/stage")
PRIORITY = ["androidx.compose.material3", "androidx.compose.foundation.layout", "androidx.compose.foundation",
            "androidx.compose.ui", "androidx.compose.runtime", "androidx.compose.animation", "androidx.compose",
            "androidx.lifecycle", "androidx", "kotlinx.coroutines", "kotlinx", "kotlin", "okhttp3", "retrofit2",
            "android", "java", "javax"]
SKIP_PKG = re.compile(r"(^|\.)(internal|impl|shadow|shaded|repackaged)(\.|$)|^(sun|jdk|com\.sun|com\.android|org\.robolectric|android\.hardware\.radio)\.")


def log(*a):
    print(*a, file=sys.stderr, flush=True)


def run_build():
    os.makedirs(STATE, exist_ok=True)
    out = os.path.join(STATE, "build.log")
    with open(out, "w") as f:
        subprocess.run([os.environ.get("MVN", "mvn"), "-B", "-o", "compile"], cwd=BASE, stdout=f, stderr=subprocess.STDOUT)
    return open(out, encoding="utf-8", errors="replace").read()


def parse_errors(text):
    errs = {}
    lines = text.splitlines()
    for i, line in enumerate(lines):
        m = re.match(r"\[ERROR\] file://(/\S+?\.kt):(\d+):\d+ (.*)", line)
        if m:
            errs.setdefault(m.group(1), []).append(m.group(3))
            continue
        m = re.search(r"While analysing (/\S+?\.(?:kt|java)):", line)
        if m:
            errs.setdefault(m.group(1), []).append("compiler exception")
            continue
        m = re.match(r"\[ERROR\] (/\S+?\.(?:java|kt)):\[(\d+),\d+\] (.*)", line)
        if m:
            msg = m.group(3)
            for nxt in lines[i + 1:i + 3]:
                s = re.match(r"\s+symbol:\s+(class|variable|method) (\w+)", nxt)
                if s and s.group(1) == "class":
                    msg += f" [class {s.group(2)}]"
            errs.setdefault(m.group(1), []).append(msg)
    return errs


def u2(b, o):
    return struct.unpack_from(">H", b, o)[0]


def class_info(data):
    """(this class name, [(static public method names)]) of a class file."""
    count = u2(data, 8)
    o, i = 10, 1
    utf, cls = {}, {}
    while i < count:
        tag = data[o]
        if tag == 1:
            ln = u2(data, o + 1)
            utf[i] = data[o + 3:o + 3 + ln].decode("utf-8", "replace")
            o += 3 + ln
        elif tag in (7, 8, 16, 19, 20):
            if tag == 7:
                cls[i] = u2(data, o + 1)
            o += 3
        elif tag == 15:
            o += 4
        elif tag in (3, 4, 9, 10, 11, 12, 17, 18):
            o += 5
        elif tag in (5, 6):
            o += 9
            i += 1
        else:
            raise ValueError(tag)
        i += 1
    access, this = u2(data, o), u2(data, o + 2)
    name = utf[cls[this]]
    o += 6
    o += 2 + 2 * u2(data, o)
    nf = u2(data, o)
    o += 2
    for _ in range(nf):
        o += 6
        na = u2(data, o)
        o += 2
        for _ in range(na):
            o += 6 + struct.unpack_from(">I", data, o + 2)[0]
    nm = u2(data, o)
    o += 2
    methods = []
    for _ in range(nm):
        acc, mn = u2(data, o), u2(data, o + 2)
        o += 6
        na = u2(data, o)
        o += 2
        for _ in range(na):
            o += 6 + struct.unpack_from(">I", data, o + 2)[0]
        if acc & 0x0009 == 0x0009:
            methods.append(utf[mn])
    return name, access, methods


def add_symbol(index, simple, fqn, minimum=3):
    if len(simple) < minimum or simple.startswith("access$"):
        return
    index.setdefault(simple, set()).add(fqn)


def scan_class(index, name, data_fn):
    pkg, _, simple = name.rpartition("/")
    if "$" in simple or not pkg:
        return
    pkgd = pkg.replace("/", ".")
    if SKIP_PKG.search(pkgd):
        return
    if re.fullmatch(r"[a-z]{1,3}\d*|[A-Za-z]{1,2}\d*", simple):
        return
    if simple.endswith("Kt") or "__" in simple:
        try:
            _, access, methods = class_info(data_fn())
        except Exception:
            return
        if not access & 0x0001:
            return
        for mname in methods:
            base = re.split(r"[-$]", mname)[0]
            add_symbol(index, base, f"{pkgd}.{base}", 2)
            if re.match(r"get[A-Z]", base) and base not in ("getValue", "setValue"):
                prop = base[3].lower() + base[4:]
                add_symbol(index, prop, f"{pkgd}.{prop}", 2)
        return
    add_symbol(index, simple, f"{pkgd}.{simple}")


def library_index():
    index = {}
    cp_file = os.path.join(STATE, "classpath.txt")
    if not os.path.exists(cp_file):
        subprocess.run(["mvn", "-B", "-q", "-o", "dependency:build-classpath", f"-Dmdep.outputFile={cp_file}"],
                       cwd=BASE, check=True)
    jars = [p for p in open(cp_file).read().strip().split(":") if p.endswith(".jar")]
    for jar in jars:
        with zipfile.ZipFile(jar) as z:
            for n in z.namelist():
                if n.endswith(".class") and not n.startswith("META-INF"):
                    scan_class(index, n[:-6], lambda n=n, z=z: z.read(n))
    root = os.path.join(BASE, "target/classes")
    for dirpath, _, files in os.walk(root):
        for f in files:
            if f.endswith(".class"):
                p = os.path.join(dirpath, f)
                rel = os.path.relpath(p, root)[:-6]
                if rel.startswith(("com/pellaza", "com/dorledor", "com/ixrevan", "com/dorsalin")) or "/" not in rel \
                        or rel.count("/") == 1 and rel.startswith("com/"):
                    continue
                scan_class(index, rel, lambda p=p: open(p, "rb").read())
    return index


def project_index():
    index = {}
    for path in glob.glob(os.path.join(MAIN, "**", "*.*"), recursive=True):
        if not path.endswith((".kt", ".java")):
            continue
        text = open(path, encoding="utf-8", errors="replace").read()
        m = re.search(r"^package\s+([\w.]+)", text, re.M)
        pkg = m.group(1) if m else ""
        if path.endswith(".java"):
            names = [os.path.basename(path)[:-5]]
        else:
            names = re.findall(r"^(?:(?:public|internal|private|abstract|open|sealed|data|enum|annotation|inline|value|fun|inner)\s+)*"
                               r"(?:class|object|interface|typealias)\s+(\w+)", text, re.M)
            names += re.findall(r"^(?:(?:public|internal|inline|suspend)\s+)*fun\s+(?:<[^>]*>\s*)?(?:[\w.<>?]+\.)?(\w+)\s*\(", text, re.M)
            names += re.findall(r"^(?:(?:public|internal|inline|const)\s+)*va[lr]\s+(?:<[^>]*>\s*)?(?:[\w.<>?]+\.)?(\w+)\s*[:=]", text, re.M)
        for n in names:
            if pkg:
                index.setdefault(n, set()).add(f"{pkg}.{n}")
    return index


def rank(fqn):
    for i, p in enumerate(PRIORITY):
        if fqn.startswith(p + "."):
            return (1, i, fqn)
    return (1, len(PRIORITY), fqn)


def choose(name, lib, proj, pkg):
    cands = proj.get(name)
    if cands:
        cands = [c for c in cands if c.rpartition(".")[0] != pkg]
        return sorted(cands)[0] if cands else None
    cands = lib.get(name)
    return sorted(cands, key=rank)[0] if cands else None


def add_imports(path, msgs, lib, proj):
    text = open(path, encoding="utf-8").read()
    kt = path.endswith(".kt")
    m = re.search(r"^package\s+([\w.]+)", text, re.M)
    pkg = m.group(1) if m else ""
    names = set()
    for msg in msgs:
        if kt:
            names.update(re.findall(r"^Unresolved reference '(\w+)'", msg))
            if "method 'getValue(" in msg:
                names.add("getValue")
            if "method 'setValue(" in msg:
                names.add("setValue")
        else:
            names.update(re.findall(r"\[class (\w+)\]", msg))
    have = set(re.findall(r"^import\s+([\w.]+)", text, re.M))
    new = []
    for n in sorted(names):
        fqn = choose(n, lib, proj, pkg)
        if fqn and fqn not in have and not any(h.endswith("." + n) for h in have):
            new.append(fqn)
    if not new:
        return False
    lines = "".join(f"import {f}" + ("" if kt else ";") + "\n" for f in new)
    first = re.search(r"^import\s", text, re.M)
    if first:
        text = text[:first.start()] + lines + text[first.start():]
    elif m:
        idx = text.index("\n", m.end())
        text = text[:idx] + "\n\n" + lines.rstrip("\n") + text[idx:]
    else:
        text = lines + text
    open(path, "w", encoding="utf-8").write(text)
    return True


def git(*args, check=True):
    return subprocess.run(["git", *args], cwd=BASE, check=check, capture_output=True, text=True)


def to_pending(path):
    """Moves a failing file to pending, undoing this run's uncommitted edits (the last committed
    content, from either place; else the first commit's)."""
    rel = os.path.relpath(path, MAIN)
    dest = os.path.join(PENDING, rel)
    os.makedirs(os.path.dirname(dest), exist_ok=True)
    orig = os.path.relpath(path, BASE)
    pend = os.path.relpath(dest, BASE)
    content = git("show", f"HEAD:{orig}", check=False)
    if content.returncode != 0:
        content = git("show", f"HEAD:{pend}", check=False)
    if content.returncode != 0:
        first = git("rev-list", "--max-parents=0", "HEAD").stdout.split()[0]
        content = git("show", f"{first}:{orig}", check=False)
    tracked = git("ls-files", "--error-unmatch", orig, check=False).returncode == 0
    if tracked:
        git("mv", orig, pend)
    else:
        os.rename(path, dest)
    if content.returncode == 0 and open(dest, encoding="utf-8").read() != content.stdout:
        open(dest, "w", encoding="utf-8").write(content.stdout)


def readmit():
    for path in glob.glob(os.path.join(PENDING, "**", "*.*"), recursive=True):
        if os.path.isfile(path):
            dest = os.path.join(MAIN, os.path.relpath(path, PENDING))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            git("mv", os.path.relpath(path, BASE), os.path.relpath(dest, BASE))


def readmit_files(paths):
    for p in paths:
        rel = os.path.relpath(os.path.abspath(p), BASE)
        rel = rel.replace("src/main/java/", "src/pending/java/", 1)
        if os.path.exists(os.path.join(BASE, rel)):
            dest = os.path.join(MAIN, os.path.relpath(os.path.join(BASE, rel), PENDING))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            git("mv", rel, os.path.relpath(dest, BASE))


def check():
    errs = parse_errors(run_build())
    for path, msgs in sorted(errs.items()):
        print(os.path.relpath(path, BASE))
        for msg in msgs[:40]:
            print("   ", msg)
    log(f"{len(errs)} files with errors; full log in target/stage/build.log")


def main():
    imports = "--no-imports" not in sys.argv
    if "--readmit" in sys.argv:
        readmit()
    if "--readmit-files" in sys.argv:
        readmit_files([a for a in sys.argv[sys.argv.index("--readmit-files") + 1:] if not a.startswith("--")])
    if "--check" in sys.argv:
        return check()
    lib = proj = None
    fixed = set()
    it = 0
    while True:
        it += 1
        text = run_build()
        errs = parse_errors(text)
        if not errs:
            if "BUILD SUCCESS" in text:
                log(f"iteration {it}: green")
                return
            log(text[-3000:])
            sys.exit("build failed without file errors")
        outside = [p for p in errs if not p.startswith(MAIN)]
        if outside:
            for p in outside:
                log(p, errs[p][:5])
            sys.exit("errors outside src/main/java")
        if imports and lib is None:
            log("indexing libraries")
            lib = library_index()
        if imports:
            proj = project_index()
        moved = added = 0
        for path, msgs in sorted(errs.items()):
            if imports and path not in fixed and add_imports(path, msgs, lib, proj):
                fixed.add(path)
                added += 1
            else:
                to_pending(path)
                moved += 1
        log(f"iteration {it}: {len(errs)} files with errors, {added} got imports, {moved} moved to pending")


if __name__ == "__main__":
    main()
