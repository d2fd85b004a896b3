#!/usr/bin/env python3
"""Regenerates the flat dependency list of pom.xml (between the DEPS markers).

Plain Maven can't resolve the AndroidX graph (exact ranges clash, AARs named without
their type), so this walks the POM closure of the seeds below, keeps the highest
requested version of each artifact that the registry serves, drops KMP root artifacts
(their jar is metadata only) and writes every artifact as a direct dependency with a
*:* exclusion. Run it after changing a seed: python3 build-tools/deps.py
"""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET

REPO = "https://repo.maven.apache.org/maven2"
CACHE = os.path.expanduser("~/.cache/pomcache")
KOTLIN = "2.2.21"
COMPOSE = "1.9.4"
LIFECYCLE = "2.9.4"
CAMERA = "1.5.3"
MEDIA3 = "1.11.1"

MAIN = [
    f"androidx.compose.runtime:runtime:{COMPOSE}",
    f"androidx.compose.runtime:runtime-saveable:{COMPOSE}",
    f"androidx.compose.ui:ui:{COMPOSE}",
    f"androidx.compose.foundation:foundation:{COMPOSE}",
    f"androidx.compose.animation:animation:{COMPOSE}",
    "androidx.compose.material3:material3:1.4.0",
    "androidx.compose.material:material:1.9.4",
    "androidx.activity:activity-compose:1.12.0",
    f"androidx.lifecycle:lifecycle-runtime-compose:{LIFECYCLE}",
    f"androidx.lifecycle:lifecycle-viewmodel-compose:{LIFECYCLE}",
    f"androidx.lifecycle:lifecycle-viewmodel-savedstate:{LIFECYCLE}",
    f"androidx.lifecycle:lifecycle-process:{LIFECYCLE}",
    f"androidx.lifecycle:lifecycle-service:{LIFECYCLE}",
    f"androidx.lifecycle:lifecycle-runtime-ktx:{LIFECYCLE}",
    f"androidx.lifecycle:lifecycle-viewmodel-ktx:{LIFECYCLE}",
    f"androidx.lifecycle:lifecycle-common-java8:{LIFECYCLE}",
    "androidx.core:core-ktx:1.17.0",
    "androidx.core:core-splashscreen:1.2.0",
    "androidx.fragment:fragment-ktx:1.8.9",
    "androidx.appcompat:appcompat:1.7.1",
    "androidx.recyclerview:recyclerview:1.4.0",
    "androidx.constraintlayout:constraintlayout:2.2.1",
    "androidx.viewpager2:viewpager2:1.1.0",
    "androidx.browser:browser:1.8.0",
    "com.google.android.material:material:1.12.0",
    f"androidx.camera:camera-core:{CAMERA}",
    f"androidx.camera:camera-camera2:{CAMERA}",
    f"androidx.camera:camera-lifecycle:{CAMERA}",
    f"androidx.camera:camera-video:{CAMERA}",
    f"androidx.camera:camera-view:{CAMERA}",
    f"androidx.media3:media3-exoplayer:{MEDIA3}",
    f"androidx.media3:media3-common:{MEDIA3}",
    f"androidx.media3:media3-extractor:{MEDIA3}",
    f"androidx.media3:media3-effect:{MEDIA3}",
    f"androidx.media3:media3-ui:{MEDIA3}",
    "androidx.work:work-runtime-ktx:2.10.3",
    "androidx.datastore:datastore-preferences:1.1.7",
    "androidx.biometric:biometric:1.1.0",
    "androidx.hilt:hilt-navigation-compose:1.3.0",
    "dev.olshevski.navigation:reimagined:1.5.0",
    "com.google.accompanist:accompanist-permissions:0.37.3",
    "io.sentry:sentry-android:8.20.0",
    "io.sentry:sentry-okhttp:8.20.0",
    "com.facebook.android:facebook-core:17.0.0",
    "com.facebook.android:facebook-login:17.0.0",
    "com.squareup.retrofit2:retrofit:2.11.0",
    "com.squareup.retrofit2:converter-gson:2.11.0",
    "com.squareup.okhttp3:okhttp:4.12.0",
    "com.squareup.okhttp3:logging-interceptor:4.12.0",
    "com.google.code.gson:gson:2.13.1",
    "org.jetbrains.kotlinx:kotlinx-serialization-json:1.9.0",
    "org.jetbrains.kotlinx:kotlinx-coroutines-android:1.10.2",
    "org.jetbrains.kotlinx:kotlinx-collections-immutable-jvm:0.3.8",
    f"org.jetbrains.kotlin:kotlin-parcelize-runtime:{KOTLIN}",
    f"org.jetbrains.kotlin:kotlin-reflect:{KOTLIN}",
    # protobuf-java (not -javalite): the trading proto (com.PositionProto) is full protobuf
    # (GeneratedMessageV3, Descriptors); it holds every lite class that grpc-protobuf-lite uses.
    "com.google.protobuf:protobuf-java:4.31.1",
    "io.grpc:grpc-okhttp:1.75.0",
    "io.grpc:grpc-protobuf-lite:1.75.0",
    "io.grpc:grpc-stub:1.75.0",
    "com.airbnb.android:lottie-compose:6.6.7",
    "io.coil-kt:coil-compose:2.7.0",
    "com.github.bumptech.glide:glide:4.16.0",
    "com.google.android.gms:play-services-tasks:18.2.0",
    "com.google.android.gms:play-services-auth:21.1.1",
    "com.google.firebase:firebase-messaging:25.0.1",
    "com.google.firebase:firebase-analytics:22.1.0",
    "com.google.firebase:firebase-crashlytics:19.3.0",
    "com.google.android.play:review:2.0.2",
    "com.google.android.play:feature-delivery:2.1.0",
    "com.squareup.retrofit2:converter-kotlinx-serialization:2.11.0",
    "com.appsflyer:af-android-sdk:6.13.0",
    "io.github.afreakyelf:Pdf-Viewer:2.1.1",
    "com.googlecode.libphonenumber:libphonenumber:9.0.44",
]
TEST = [
    "junit:junit:4.13.2",
    "org.robolectric:robolectric:4.18.1",
    "androidx.test:core:1.6.1",
    "androidx.test.ext:junit:1.2.1",
    "androidx.compose.ui:ui-test-junit4:1.9.3",
    "androidx.compose.ui:ui-test-manifest:1.9.3",
]
# Artifacts that are left out: the host's own jar comes as android-all, lint and
# tooling jars aren't code, and these would clash or aren't served.
SKIP = re.compile(r"^(com\.google\.android:android|org\.robolectric:android-all.*|"
                  r"org\.jetbrains\.kotlin:kotlin-stdlib-common|.*:.*-lint|"
                  r"com\.google\.guava:listenablefuture|com\.google\.protobuf:protobuf-javalite|org\.robolectric:nativeruntime-dist-compat)$")
PINS = {
    "androidx.collection:collection-ktx": "1.4.4",
    "org.jetbrains.kotlin:kotlin-stdlib": KOTLIN,
    "org.jetbrains.kotlin:kotlin-stdlib-jdk7": KOTLIN,
    "org.jetbrains.kotlin:kotlin-stdlib-jdk8": KOTLIN,
    "androidx.lifecycle:lifecycle-viewmodel-ktx": LIFECYCLE,
    "androidx.lifecycle:lifecycle-common-java8": LIFECYCLE,
    "androidx.compose.material:material-ripple": "1.9.3",
    "androidx.compose.ui:ui-tooling-preview": "1.9.3",
    "androidx.compose.ui:ui-test": "1.9.3",
    "androidx.compose.ui:ui-test-android": "1.9.3",
    "androidx.compose.ui:ui-test-junit4-android": "1.9.3",
}


def vkey(v):
    return [int(p) if p.isdigit() else p for p in re.split(r"[.\-]", v)] if v else []


def newer(a, b):
    try:
        return vkey(a) > vkey(b)
    except TypeError:
        return a > b


def fetch(path):
    local = os.path.join(CACHE, path)
    if os.path.exists(local):
        return open(local, "rb").read() or None
    os.makedirs(os.path.dirname(local), exist_ok=True)
    try:
        data = urllib.request.urlopen(f"{REPO}/{path}", timeout=60).read()
    except Exception:
        data = b""
    open(local, "wb").write(data)
    return data or None


_versions = {}


def served(g, a):
    if (g, a) not in _versions:
        meta = fetch(f"{g.replace('.', '/')}/{a}/maven-metadata.xml")
        _versions[(g, a)] = re.findall(r"<version>([^<]+)</version>", meta.decode()) if meta else []
    return _versions[(g, a)]


def pick_served(g, a, v):
    """The requested version when served, else the highest served one below it."""
    vs = served(g, a)
    if v in vs or not vs:
        return v
    stable = [x for x in vs if not re.search(r"alpha|beta|rc|dev", x, re.I)]
    below = [x for x in stable if not newer(x, v)]
    return max(below, key=vkey) if below else v


def strip(tag):
    return tag.split("}", 1)[-1]


def child(el, name):
    for c in el:
        if strip(c.tag) == name:
            return c
    return None


def text(el, name):
    c = child(el, name) if el is not None else None
    return c.text.strip() if c is not None and c.text else None


_poms = {}


def pom(g, a, v):
    key = (g, a, v)
    if key in _poms:
        return _poms[key]
    data = fetch(f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom")
    if not data:
        _poms[key] = None
        return None
    root = ET.fromstring(data)
    props, mgmt = {}, {}
    parent = child(root, "parent")
    if parent is not None:
        pp = pom(text(parent, "groupId"), text(parent, "artifactId"), text(parent, "version"))
        if pp:
            props.update(pp["props"])
            mgmt.update(pp["mgmt"])
    props.update({"project.version": v, "project.groupId": g, "pom.version": v,
                  "project.parent.version": text(parent, "version") if parent is not None else v})
    pr = child(root, "properties")
    if pr is not None:
        for c in pr:
            if c.text:
                props[strip(c.tag)] = c.text.strip()

    def sub(s):
        for _ in range(5):
            if s and "${" in s:
                s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s

    dm = child(root, "dependencyManagement")
    if dm is not None and child(dm, "dependencies") is not None:
        for d in child(dm, "dependencies"):
            dg, da, dv = sub(text(d, "groupId")), sub(text(d, "artifactId")), sub(text(d, "version"))
            if text(d, "scope") == "import" and dv:
                bom = pom(dg, da, clean(dv))
                if bom:
                    for k, val in bom["mgmt"].items():
                        mgmt.setdefault(k, val)
            elif dv:
                mgmt[(dg, da)] = dv
    deps = []
    ds = child(root, "dependencies")
    if ds is not None:
        for d in ds:
            if text(d, "optional") == "true" or text(d, "scope") in ("test", "provided", "system"):
                continue
            dg, da = sub(text(d, "groupId")), sub(text(d, "artifactId"))
            dv = sub(text(d, "version")) or mgmt.get((dg, da))
            if dv:
                deps.append((dg, da, clean(sub(dv)), text(d, "type") or "jar"))
    res = {"packaging": text(root, "packaging") or "jar", "deps": deps, "props": props, "mgmt": mgmt}
    _poms[key] = res
    return res


def clean(v):
    m = re.match(r"^[\[(]\s*([^,\])]*)", v)
    return m.group(1).strip() if m else v


def resolve(seeds, chosen):
    """Fixed point: every artifact reachable at its chosen (highest requested) version."""
    while True:
        changed = False
        seen, queue = set(), []
        for s in seeds:
            g, a, v = s.split(":")
            queue.append((g, a, v))
        while queue:
            g, a, v = queue.pop()
            ga = f"{g}:{a}"
            if SKIP.match(ga):
                continue
            if ga in PINS:
                v = PINS[ga]
            v = pick_served(g, a, v)
            if ga not in chosen or newer(v, chosen[ga]):
                chosen[ga] = v
                changed = True
            if ga in seen:
                continue
            seen.add(ga)
            p = pom(g, a, chosen[ga])
            if p:
                for dg, da, dv, _ in p["deps"]:
                    queue.append((dg, da, dv))
        if not changed:
            return seen


def kmp_root(g, a, v):
    p = pom(g, a, v)
    return p is not None and any(da in (a + "-android", a + "-jvm") and dg == g for dg, da, _, _ in p["deps"])


def entries(gas, chosen, scope):
    out = []
    for ga in sorted(gas):
        g, a = ga.split(":")
        v = chosen[ga]
        p = pom(g, a, v)
        if p is None:
            print(f"not served: {ga}:{v}", file=sys.stderr)
            continue
        if p["packaging"] == "pom" or kmp_root(g, a, v):
            continue
        typ = "aar" if p["packaging"] == "aar" else "jar"
        if typ == "jar" and fetch(f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.jar") is None:
            if fetch(f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.aar") is not None:
                typ = "aar"
            else:
                continue
        lines = [f"      <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"]
        if typ == "aar":
            lines.append("<type>aar</type>")
        if scope:
            lines.append(f"<scope>{scope}</scope>")
        lines.append("<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
        out.append("".join(lines))
    return out


def main():
    chosen = {}
    main_set = resolve(MAIN, chosen)
    test_set = resolve(MAIN + TEST, chosen) - main_set
    main_set = resolve(MAIN, chosen)  # test seeds may have raised shared versions
    body = entries(main_set, chosen, None) + entries(test_set, chosen, "test")
    path = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "pom.xml")
    src = open(path).read()
    new = re.sub(r"(<!-- DEPS START -->\n).*?(\n?\s*<!-- DEPS END -->)",
                 lambda m: m.group(1) + "\n".join(body) + m.group(2), src, flags=re.S)
    open(path, "w").write(new)
    print(f"{len(body)} dependencies written", file=sys.stderr)


if __name__ == "__main__":
    main()
