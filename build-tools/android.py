#!/usr/bin/env python3
"""The Android steps that plain Maven lacks, run at generate-sources.

1. Unpacks each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs
   into target/test-classes).
2. Copies each AAR's res/ and rewrites it for Debian's aapt v1 (API 29 framework).
3. Runs aapt: R classes for the app, for the other packages that the code imports R
   from and for every library package, plus the resource APK Robolectric reads.
4. Writes Robolectric's test_config.properties.
Usage: android.py <target dir>
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(BASE, "target"))
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.pellaza.pa.markets"
# Packages of the project that import an R class of their own.
APP_R_PACKAGES = ["com", "com.dorsalin.sdk", "com.ixrevan.sns"]
MANIFEST = os.path.join(BASE, "src/main/AndroidManifest.xml")
RES = os.path.join(BASE, "src/main/res")
ASSETS = os.path.join(BASE, "src/main/assets")


def aars(scope):
    return sorted(glob.glob(os.path.join(TARGET, "aar", scope, "*.aar")))


def unpack_classes(aar, dest):
    """Unzips an AAR's classes.jar and libs/*.jar into dest; returns the paths written (relative)."""
    written = []
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                tmp = os.path.join(TARGET, "tmp-jar.jar")
                with open(tmp, "wb") as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(tmp) as j:
                    for member in j.namelist():
                        if member.endswith("/"):
                            continue
                        if member.endswith((".class", ".kotlin_module")) or not member.startswith("META-INF/"):
                            j.extract(member, dest)
                            written.append(member)
                os.remove(tmp)
    return written


def stamp_of(paths):
    h = hashlib.sha1()
    for p in paths:
        h.update(f"{os.path.basename(p)}:{os.path.getsize(p)}\n".encode())
    return h.hexdigest()


def remove_stale(dest, keep):
    """Deletes what earlier builds compiled into dest (the project's classes), keeping the libraries'
    files: a class whose source went back to pending must not stay on the classpath."""
    for dirpath, _, files in os.walk(dest):
        for f in files:
            p = os.path.join(dirpath, f)
            if os.path.relpath(p, dest) not in keep:
                os.remove(p)


def classes():
    main, test = aars("main"), aars("test")
    main_names = {os.path.basename(p) for p in main}
    test_only = [p for p in test if os.path.basename(p) not in main_names]
    stamp = stamp_of(main + test_only)
    stamp_file = os.path.join(TARGET, "aar-classes.stamp")
    lists = {d: os.path.join(TARGET, f"aar-{d}.list") for d in ("classes", "test-classes")}
    if os.path.exists(stamp_file) and open(stamp_file).read() == stamp and all(map(os.path.exists, lists.values())):
        for d, lst in lists.items():
            remove_stale(os.path.join(TARGET, d), set(open(lst).read().splitlines()))
        return
    for d, aar_list in (("classes", main), ("test-classes", test_only)):
        shutil.rmtree(os.path.join(TARGET, d), ignore_errors=True)
        written = []
        for p in aar_list:
            written += unpack_classes(p, os.path.join(TARGET, d))
        open(lists[d], "w").write("\n".join(sorted(set(written))))
    open(stamp_file, "w").write(stamp)


VERSION_DIR = re.compile(r"-v(\d+)(?:$|-)")


def rewrite_values(text, macros, fractions):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", text)
    text = re.sub(r"<macro\s+name=\"[^\"]*\">[^<]*</macro>", "", text)
    text = re.sub(r'<dimen\s+name="([^"]+)">\s*([0-9.]+%)\s*</dimen>',
                  r'<item name="\1" type="fraction">\2</item>', text)

    def styleable(m):
        seen = set()

        def attr(a):
            name = a.group(1)
            if name in seen:
                return ""
            seen.add(name)
            if name.startswith("android:"):
                return f'<attr name="{name}"/>'
            return a.group(0)
        return re.sub(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?/>', attr, m.group(0))
    text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", styleable, text, flags=re.S)
    return sub_macros(text, macros, fractions)


def sub_macros(text, macros, fractions=()):
    for name in fractions:
        text = text.replace(f"@dimen/{name}<", f"@fraction/{name}<").replace(f'"@dimen/{name}"', f'"@fraction/{name}"')
    if macros:
        text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
    text = re.sub(r'<item name="android:lStar"[^>]*>[^<]*</item>', "", text)
    text = re.sub(r'<attr name="android:lStar"/>', "", text)
    return text


def copy_res(src_res, dest_res):
    macros, fractions = {}, set()
    for f in glob.glob(os.path.join(src_res, "values*", "*.xml")):
        fractions.update(re.findall(r'<dimen\s+name="([^"]+)">\s*[0-9.]+%\s*</dimen>', open(f, encoding="utf-8").read()))
        for m in re.finditer(r'<macro\s+name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[m.group(1)] = m.group(2).strip()
    for d in sorted(os.listdir(src_res)):
        v = VERSION_DIR.search(d)
        if v and int(v.group(1)) >= 30:
            continue
        for f in sorted(os.listdir(os.path.join(src_res, d))):
            s, t = os.path.join(src_res, d, f), os.path.join(dest_res, d, f)
            os.makedirs(os.path.dirname(t), exist_ok=True)
            if not f.endswith(".xml"):
                shutil.copyfile(s, t)
                continue
            text = open(s, encoding="utf-8").read()
            if d.startswith("values"):
                text = rewrite_values(text, macros, fractions)
            else:
                text = sub_macros(text, macros, fractions)
                text = re.sub(r'"@id/', '"@+id/', text)
            open(t, "w", encoding="utf-8").write(text)


def inputs_stamp(aar_list):
    """What aapt's output depends on: the AARs, the manifest, src/main/res, src/main/assets and this script."""
    h = hashlib.sha1(stamp_of(aar_list).encode())
    for f in [MANIFEST, os.path.abspath(__file__)]:
        h.update(open(f, "rb").read())
    for dirpath, dirs, files in sorted(list(os.walk(RES)) + list(os.walk(ASSETS))):
        dirs.sort()
        for f in sorted(files):
            st = os.stat(os.path.join(dirpath, f))
            h.update(f"{os.path.join(dirpath, f)}:{st.st_size}:{st.st_mtime_ns}\n".encode())
    return h.hexdigest()


def library_resources(aar_list, res_root):
    """Rewritten copies of the AARs' res/ folders (kept while the AARs stay the same), and their packages."""
    stamp_file = os.path.join(res_root, "stamp")
    packages, res_dirs, seen = [], [], set()
    fresh = not (os.path.exists(stamp_file) and open(stamp_file).read() == stamp_of(aar_list))
    if fresh:
        shutil.rmtree(res_root, ignore_errors=True)
    for p in aar_list:
        name = os.path.basename(p)[:-4]
        if name in seen:
            continue
        seen.add(name)
        with zipfile.ZipFile(p) as z:
            names = z.namelist()
            manifest = z.read("AndroidManifest.xml").decode("utf-8") if "AndroidManifest.xml" in names else ""
            m = re.search(r'package="([^"]+)"', manifest)
            if m and m.group(1) not in packages and m.group(1) != APP_PACKAGE:
                packages.append(m.group(1))
            if any(n.startswith("res/") and not n.endswith("/") for n in names):
                dest = os.path.join(res_root, name, "res")
                if fresh:
                    raw = os.path.join(res_root, "raw", name)
                    z.extractall(raw, [n for n in names if n.startswith("res/")])
                    copy_res(os.path.join(raw, "res"), dest)
                res_dirs.append(dest)
    shutil.rmtree(os.path.join(res_root, "raw"), ignore_errors=True)
    open(stamp_file, "w").write(stamp_of(aar_list))
    return packages, res_dirs


def resources():
    aar_list = aars("main") + aars("test")
    stamp_file = os.path.join(TARGET, "resources.stamp")
    stamp = inputs_stamp(aar_list)
    gen = os.path.join(TARGET, "generated-sources", "r")
    if os.path.exists(stamp_file) and open(stamp_file).read() == stamp and os.path.isdir(gen):
        return
    packages, res_dirs = library_resources(aar_list, os.path.join(TARGET, "aar-res"))
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(TARGET, "resources.ap_"),
           "--extra-packages", ":".join(APP_R_PACKAGES + packages)]
    if os.path.isdir(RES):
        cmd += ["-S", RES]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    for d in res_dirs:
        cmd += ["-S", d]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(r.returncode)
    add_android_lstar(gen)
    open(stamp_file, "w").write(stamp)


LSTAR = re.compile(r"^(\s*public static final int )(\w+)_lStar( = \d+;)$", re.M)


def add_android_lstar(gen):
    """aapt v1 (API-29 framework) drops android:lStar from the styleables, but androidx.core reads
    R.styleable.ColorStateListItem_android_lStar (NoSuchFieldError when a ColorStateList is inflated):
    each X_android_lStar gets the index of the library's own X_lStar, which means the same."""
    for path in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        text = open(path, encoding="utf-8").read()
        new = LSTAR.sub(lambda m: m.group(0) if f" {m.group(2)}_android_lStar " in text
                        else f"{m.group(0)}\n{m.group(1)}{m.group(2)}_android_lStar{m.group(3)}", text)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def test_config():
    d = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\n")
        f.write(f"android_resource_apk={os.path.join(TARGET, 'resources.ap_')}\n")
        f.write(f"android_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    os.makedirs(os.path.join(TARGET, "tmp"), exist_ok=True)
    classes()
    resources()
    test_config()
