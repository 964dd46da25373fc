/*
 * Prepares Android resources and library classes for a plain JVM build and test run, keeping its
 * state in static fields that main fills in order: first the paths, then the framework symbol set
 * that every known and unknownRef check reads, then the macro map that the sanitize rewrites draw
 * on. The rewriting passes edit the unzipped AAR files in place, so main deletes and re-extracts
 * each AAR before them. Once a full run has finished, later runs skip all of that while the stamp
 * is newer than every input. They then only prune target/classes and regenerate the library R
 * classes from the saved libs.txt, package.txt and R.txt. The stamp is written last, after
 * deleteTree has removed the old one, so a run that fails midway leaves none and the next run does
 * the full build.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build step run by Maven (exec-maven-plugin, phase generate-sources) with the JDK's
 * single-file source launcher: java tools/AndroidResources.java ${project.basedir} SOURCES_DIR
 *
 *  1. unzips target/aars/{main,test}/*.aar (copied there by maven-dependency-plugin) and puts
 *     each AAR's classes.jar + libs/*.jar contents into target/classes or target/test-classes;
 *  2. rewrites the AARs' res/ so Debian's aapt (Android 10 aapt1) accepts them;
 *  3. merges the AAR manifests into the app manifest;
 *  4. runs aapt: resource APK, app R.java, R.txt; writes every library's R.java from its R.txt,
 *     but for the packages whose R.java the compiled sources hold already (they keep their values);
 *  5. writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
 */
public class AndroidResources {
  /**
   * Both tool paths can be overridden with -Daapt=... and -Dframework=...; loadFramework and the
   * aapt package command use the same two values.
   */
  static final String AAPT = System.getProperty("aapt", "/usr/bin/aapt");
  static final String FRAMEWORK =
      System.getProperty("framework", "/usr/share/android-framework-res/framework-res.apk");
  /**
   * Set once at the start of main; every helper resolves its paths against these.
   */
  static Path base, target, out, sources;
  /**
   * Zip entry names with '/' separators; a TreeSet, so library-classes.txt comes out sorted.
   */
  static final Set<String> libraryClasses = new TreeSet<>();   // what the AARs put into target/classes
  /**
   * Null until loadFramework runs, so known() may only be called on the full-build path.
   */
  static Set<String> framework;                    // public "type/name" of framework-res.apk
  /**
   * Macro name to its trimmed text, pooled across all libraries; a later definition of the same
   * name replaces an earlier one.
   */
  static final Map<String, String> macros = new HashMap<>();
  /**
   * Filled by fixStyleable and written to extra-res/values/values.xml as local attr declarations;
   * sorted, so the file is the same between runs with the same input.
   */
  static final Map<String, String> extraAttrs = new TreeMap<>();   // android_X -> format
  static final Pattern ANDROID_REF = Pattern.compile(
      "[@?]\\*?android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)");
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  /**
   * The percent sign is optional here, so a bare number also matches; fixValues therefore also
   * requires a '%' in the text before treating it as a fraction.
   */
  static final Pattern FRACTION = Pattern.compile("\\s*-?[0-9.]+%p?\\s*");
  /**
   * A unitless number such as 0.9, .9 or -2; 16dp does not match.
   */
  static final Pattern FLOAT = Pattern.compile("\\s*-?[0-9]*\\.?[0-9]+\\s*");
  /**
   * What a value that refers to a missing framework resource becomes, by resource type; unlisted
   * types get the empty string in values files and lose the attribute in other XML.
   */
  static final Map<String, String> FALLBACK = Map.of(
      "color", "#FF808080", "dimen", "0dp", "string", "", "integer", "0", "bool", "false");

  /**
   * One unzipped AAR: its file name without .aar, main or test, its extraction folder and its
   * manifest package (null without a manifest).
   */
  record Lib(String name, String scope, Path dir, String pkg) {}

  public static void main(String[] args) throws Exception {
    long t0 = System.currentTimeMillis();
    // Both arguments are optional: the project folder defaults to the working folder, and the
    // sources folder defaults to target/sources/java.
    base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath().normalize();
    target = base.resolve("target");
    sources = Paths.get(args.length > 1 ? args[1] : "target/sources/java").toAbsolutePath();
    out = target.resolve("android");
    Path manifest = base.resolve("src/main/AndroidManifest.xml");
    Path appRes = base.resolve("src/main/res");
    Path assets = base.resolve("src/main/assets");
    Path stamp = out.resolve(".stamp");
    List<Path> aars = new ArrayList<>();
    // AARs are taken sorted within each scope, main before test; when two jars hold the same
    // entry, the copy unzipped later replaces the earlier one.
    for (String scope : List.of("main", "test")) {
      Path d = target.resolve("aars").resolve(scope);
      if (Files.isDirectory(d)) try (Stream<Path> s = Files.list(d)) {
        s.filter(p -> p.toString().endsWith(".aar")).sorted().forEach(aars::add);
      }
    }
    // Latest modification time of any file under these inputs, including the tool's own source and
    // the pom; inputs that do not exist are skipped.
    long newest = newest(Stream.concat(aars.stream(), Stream.of(manifest, appRes, assets, base.resolve("pom.xml"),
        base.resolve("tools/AndroidResources.java"))));
    // the resource APK holds the manifest's application name too: a change of it builds anew
    if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).toMillis() >= newest
        && Files.readString(stamp).equals(String.valueOf(applicationBuilt()))
        && Files.exists(target.resolve("classes/androidx")) && Files.exists(testConfig())) {
      // Fast path: the libraries are read back from libs.txt, one tab-separated line each, with
      // "-" standing for a missing package.
      List<Lib> libs = new ArrayList<>();
      for (String line : Files.readAllLines(out.resolve("libs.txt"))) {
        String[] p = line.split("\t");
        libs.add(new Lib(p[0], p[1], Paths.get(p[2]), p[3].equals("-") ? null : p[3]));
      }
      // Runs on every invocation, so class files left by earlier compilations are cleared even
      // when the resources are unchanged.
      pruneClasses();
      int libR = writeLibraryRs(libs, Files.readString(out.resolve("package.txt")).trim(),
          target.resolve("generated-sources/r"), out.resolve("R.txt"));
      System.out.println("[android] resources up to date; " + libR + " library R classes");
      return;
    }
    deleteTree(out);
    Files.createDirectories(out);
    framework = loadFramework();

    // 1. unzip AARs, copy their classes
    List<Lib> libs = new ArrayList<>();
    for (Path aar : aars) {
      // The scope is the name of the folder the AAR was found in: main or test.
      String scope = aar.getParent().getFileName().toString();
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path dir = aar.resolveSibling(name);
      // The extraction folder is cleared first because the rewriting steps below edit these files
      // in place; a fresh copy keeps them from being edited twice.
      deleteTree(dir);
      unzip(aar, dir, e -> true);
      Path classesOut = target.resolve(scope.equals("main") ? "classes" : "test-classes");
      List<Path> jars = new ArrayList<>();
      if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
      if (Files.isDirectory(dir.resolve("libs"))) try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
        s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
      }
      for (Path jar : jars)
        unzip(jar, classesOut, e -> {
          // Jar manifests, module-info classes and multi-release version folders are left out;
          // only main-scope entries are recorded, because pruneClasses walks target/classes alone.
          boolean want = !e.equals("META-INF/MANIFEST.MF") && !e.endsWith("module-info.class")
              && !e.startsWith("META-INF/versions/");
          if (want && scope.equals("main")) libraryClasses.add(e);
          return want;
        });
      // The package decides which R class the library's fields go into; an AAR without a manifest
      // gets null and no R class.
      String pkg = null;
      if (Files.exists(dir.resolve("AndroidManifest.xml"))) {
        pkg = parse(dir.resolve("AndroidManifest.xml")).getDocumentElement().getAttribute("package");
      }
      libs.add(new Lib(name, scope, dir, pkg));
    }

    // 2. make the AARs' resources digestible for aapt1
    List<Path> resDirs = new ArrayList<>();
    for (Lib l : libs) if (Files.isDirectory(l.dir.resolve("res"))) resDirs.add(l.dir.resolve("res"));
    // Every library's macros are collected before any file is rewritten, since fixValues deletes
    // the macro elements and a reference may name a macro of another library.
    for (Path r : resDirs) collectMacros(r);
    int fixed = 0;
    for (Path r : resDirs) fixed += sanitize(r);
    // Written even when extraAttrs is empty, as an empty resources element, and always passed to
    // aapt.
    Path extra = out.resolve("extra-res/values");
    Files.createDirectories(extra);
    StringBuilder sb = new StringBuilder("<resources>\n");
    extraAttrs.forEach((n, f) -> sb.append("  <attr name=\"").append(n).append("\" format=\"").append(f).append("\"/>\n"));
    Files.writeString(extra.resolve("values.xml"), sb.append("</resources>\n"));

    // 3. merged manifest
    Path merged = out.resolve("AndroidManifest.xml");
    // Returns the app's package, which later names the R.txt owner and the Robolectric custom
    // package.
    String appPkg = mergeManifests(manifest, libs, merged);
    // Must follow the merge: it rereads and rewrites the merged file.
    applicationInBuild(merged);

    // 4. aapt
    Path gen = target.resolve("generated-sources/r");
    // Cleared so that only what this aapt run writes is left in it.
    deleteTree(gen);
    Files.createDirectories(gen);
    Path apk = out.resolve("resources.ap_");
    // -I links against the framework APK, -J writes the app's R.java into gen, and
    // --output-text-symbols puts R.txt into out, where writeLibraryRs reads it.
    List<String> cmd = new ArrayList<>(List.of(AAPT, "package", "-f", "--auto-add-overlay",
        "-M", merged.toString(), "-I", FRAMEWORK, "-F", apk.toString(), "-J", gen.toString(),
        "--output-text-symbols", out.toString(), "--no-version-vectors"));
    // The app's own res comes first, then each library's res in AAR order, then the folder holding
    // the generated attrs.
    if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
    for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
    cmd.addAll(List.of("-S", extra.getParent().toString()));
    if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
    // After each failed run, the rejected style items are deleted from the library files and aapt
    // runs again. Attempts 0 to 19 may fail and retry, and attempt 20 throws inside run() if it
    // fails, so aapt runs at most 21 times.
    for (int attempt = 0; ; attempt++) {          // drop the library style items that aapt1 rejects
      String log = run(cmd, attempt < 20);
      if (log == null) break;
      Matcher m = REJECTED.matcher(log);
      int dropped = 0;
      while (m.find()) dropped += dropItem(Paths.get(m.group(1)), m.group(2));
      // A failure that names no removable item can't be cured by another run, so its log is
      // printed and the build stops.
      if (dropped == 0) { System.out.println(log); throw new IllegalStateException("aapt failed"); }
    }
    // Uses this run's R.txt, so every library field gets the id that aapt gave the merged
    // resources.
    int libR = writeLibraryRs(libs, appPkg, gen, out.resolve("R.txt"));

    // 5. Robolectric's build-system API
    Path cfg = testConfig();
    Files.createDirectories(cfg.getParent());
    // The paths are absolute, because out was built from the normalized project folder.
    Files.writeString(cfg, "android_merged_manifest=" + merged + "\n"
        + "android_resource_apk=" + apk + "\n"
        + "android_custom_package=" + appPkg + "\n");
    // The fast path reads libs.txt and package.txt back instead of unzipping again;
    // library-classes.txt is the list that pruneClasses keeps.
    Files.write(out.resolve("libs.txt"), libs.stream()
        .map(l -> l.name + "\t" + l.scope + "\t" + l.dir + "\t" + (l.pkg == null ? "-" : l.pkg)).collect(Collectors.toList()));
    Files.writeString(out.resolve("package.txt"), appPkg);
    Files.write(out.resolve("library-classes.txt"), libraryClasses);
    pruneClasses();
    // Its modification time is compared with the newest input on the next run.
    Files.writeString(stamp, String.valueOf(applicationBuilt()));
    System.out.printf("[android] %d AARs, %d res files rewritten, %d library R classes, %s (%d ms)%n",
        libs.size(), fixed, libR, apk, System.currentTimeMillis() - t0);
  }

  /**
   * Empties target/classes of everything but the AARs' classes, so that the classes of files that
   * have left compiled-sources.txt can't stand in for them.
   */
  static void pruneClasses() throws IOException {
    // Needs library-classes.txt from a full run; without it readAllLines throws.
    Set<String> keep = new HashSet<>(Files.readAllLines(out.resolve("library-classes.txt")));
    Path classes = target.resolve("classes");
    int n = 0;
    try (Stream<Path> s = Files.walk(classes)) {
      // Separators are turned into '/' so that the relative path compares equal to the zip entry
      // names stored in the list.
      for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator)
        if (!keep.contains(classes.relativize(p).toString().replace('\\', '/'))) { Files.delete(p); n++; }
    }
    if (n > 0) System.out.println("[android] " + n + " class files of an earlier build removed");
  }

  /**
   * Also checked by the fast path: if Robolectric's config is gone, the full build runs.
   */
  static Path testConfig() {
    return target.resolve("test-classes/com/android/tools/test_config.properties");
  }

  // ---------------------------------------------------------------- framework symbols
  static Set<String> loadFramework() throws Exception {
    // Stderr is merged into the read stream, and the whole output is read before waitFor, so aapt
    // never blocks on a full pipe.
    Process p = new ProcessBuilder(AAPT, "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
    Set<String> s = new HashSet<>();
    // Only spec lines with the flags value 0x40000000 are kept, each as "type/name", for example
    // "attr/textColor".
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+/[A-Za-z0-9_.]+): flags=0x40000000");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      for (String line; (line = r.readLine()) != null; ) {
        Matcher m = spec.matcher(line);
        if (m.find()) s.add(m.group(1));
      }
    }
    // An empty set would make every android: reference look unknown and strip them all, so the
    // build stops instead.
    if (p.waitFor() != 0 || s.isEmpty()) throw new IllegalStateException("aapt dump resources failed");
    return s;
  }

  static boolean known(String type, String name) {
    // Requires framework to be loaded; the lookup key is "type/name", as stored by loadFramework.
    return framework.contains(type + "/" + name);
  }

  /** first reference in v to a framework resource that aapt1's framework-res.apk lacks */
  static String[] unknownRef(String v) {
    // A cheap prefilter: values without "android:" never reach the regex.
    if (v == null || !v.contains("android:")) return null;
    Matcher m = ANDROID_REF.matcher(v);
    while (m.find()) {
      // A theme reference written without a type, like ?android:colorAccent, is looked up as an
      // attr.
      String type = m.group(1) == null ? "attr" : m.group(1);
      if (!known(type, m.group(2))) return new String[] {type, m.group(2)};
    }
    return null;
  }

  // ---------------------------------------------------------------- resource rewriting
  static void collectMacros(Path res) throws Exception {
    for (Path f : valuesFiles(res)) {
      String s = Files.readString(f);
      // Files without the text "<macro" are not parsed at all.
      if (!s.contains("<macro")) continue;
      Document d = parse(f);
      for (Element e : children(d.getDocumentElement()))
        if (e.getTagName().equals("macro")) macros.put(e.getAttribute("name"), e.getTextContent().trim());
    }
  }

  static String resolveMacros(String v) {
    // The ten rounds let macros refer to macros. With a = @macro/b and b = @dimen/x, "@macro/a"
    // becomes "@macro/b" in round one and "@dimen/x" in round two. A name not in the map becomes
    // empty, and quoteReplacement keeps '$' and '\' in a macro's text literal.
    for (int i = 0; i < 10 && v.contains("@macro/"); i++)
      v = MACRO_REF.matcher(v).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "")));
    return v;
  }

  static List<Path> valuesFiles(Path res) throws IOException {
    try (Stream<Path> s = Files.walk(res)) {
      // Matches values, values-night, values-v21 and every other qualified values folder.
      return s.filter(p -> p.toString().endsWith(".xml")
          && p.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList());
    }
  }

  static int sanitize(Path res) throws Exception {
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) {
      files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
    }
    int n = 0;
    for (Path f : files) {
      Document d = parse(f);
      boolean values = f.getParent().getFileName().toString().startsWith("values");
      // Values files go through fixValues, and other XML (layouts, drawables, menus) through
      // fixXml from the root. A file is written back only if something changed, and the count
      // feeds the summary line.
      if (values ? fixValues(d) : fixXml(d.getDocumentElement())) {
        write(d, f);
        n++;
      }
    }
    return n;
  }

  static boolean fixValues(Document d) {
    boolean ch = false;
    Element root = d.getDocumentElement();
    // children returns a copy, so elements can be removed or replaced while this loop runs.
    for (Element e : children(root)) {
      String tag = e.getTagName();
      if (tag.equals("macro") || tag.equals("overlayable") || tag.startsWith("staging-public-group")) {
        root.removeChild(e);                             // aapt2-only elements
        ch = true;
        continue;
      }
      if (tag.equals("id")) {                            // aapt2 short form
        Element item = d.createElement("item");
        item.setAttribute("type", "id");
        item.setAttribute("name", e.getAttribute("name"));
        root.replaceChild(item, e);
        ch = true;
        continue;
      }
      // For example, "30%" and "-5%p" are fractions, while ".9" is a float; "16dp" matches
      // neither, so that dimen stays as it is.
      boolean fraction = FRACTION.matcher(e.getTextContent()).matches() && e.getTextContent().contains("%");
      if (tag.equals("dimen") && (fraction || FLOAT.matcher(e.getTextContent()).matches())) {  // 30% or .9 dimens
        Element item = d.createElement("item");
        item.setAttribute("type", "dimen");
        // The dimen becomes, for example, <item type="dimen" format="fraction"
        // name="w">30%</item>.
        item.setAttribute("format", fraction ? "fraction" : "float");
        item.setAttribute("name", e.getAttribute("name"));
        item.setTextContent(e.getTextContent().trim());
        root.replaceChild(item, e);
        ch = true;
        continue;
      }
      if (tag.equals("declare-styleable")) { ch |= fixStyleable(e); continue; }
      if (tag.equals("style")) {
        for (Element item : children(e)) {
          String name = item.getAttribute("name");
          String text = item.getTextContent();
          // Macros in style items are resolved first, so the removal check below sees the real
          // value.
          if (text.contains("@macro/")) { item.setTextContent(text = resolveMacros(text)); ch = true; }
          // An item is dropped when it sets a framework attr that framework-res.apk lacks, or when
          // its value names a missing framework resource.
          if ((name.startsWith("android:") && !known("attr", name.substring(8))) || unknownRef(text) != null) {
            e.removeChild(item);
            ch = true;
          }
        }
        continue;
      }
      // Only elements whose single child is text are checked; arrays, plurals and attrs with child
      // elements are left untouched.
      if (!e.hasChildNodes() || !(e.getFirstChild() instanceof Text) || e.getChildNodes().getLength() != 1) continue;
      String text = e.getTextContent();
      if (text.contains("@macro/")) { e.setTextContent(text = resolveMacros(text)); ch = true; }
      String[] u = unknownRef(text);
      if (u != null) {
        // For <item type="color"> the type attribute decides, otherwise the tag does: a <color>
        // naming a missing framework color becomes #FF808080, while a <drawable> becomes empty.
        String type = tag.equals("item") ? e.getAttribute("type") : tag;
        e.setTextContent(FALLBACK.getOrDefault(type, ""));
        ch = true;
      }
    }
    return ch;
  }

  static boolean fixStyleable(Element s) {
    boolean ch = false;
    Set<String> seen = new HashSet<>();
    for (Element a : children(s)) {
      String name = a.getAttribute("name");
      // Of two attrs with the same name in one styleable, the first is kept.
      if (!seen.add(name)) { s.removeChild(a); ch = true; continue; }      // duplicate in one styleable
      if (!name.startsWith("android:")) continue;
      String attr = name.substring(8);
      if (known("attr", attr)) {
        if (a.hasAttribute("format") || a.hasChildNodes()) {                  // re-declares a framework attr
          a.removeAttribute("format");
          while (a.hasChildNodes()) a.removeChild(a.getFirstChild());
          ch = true;
        }
      } else {     // framework attr newer than API 29: keep the R field (Styleable_android_X) via a local attr
        a.setAttribute("name", "android_" + attr);
        String f = a.getAttribute("format");
        // When several styleables declare the same name, the first format seen is kept; an attr
        // declared without a format gets the union of all these formats.
        extraAttrs.merge("android_" + attr, f.isEmpty() ? "reference|string|integer|boolean|color|float|dimension|fraction" : f, (x, y) -> x);
        // The format now lives in the single local declaration in extra-res, so the styleable only
        // refers to it.
        a.removeAttribute("format");
        ch = true;
      }
    }
    return ch;
  }

  /** layouts, colors, drawables, xml/..., menus: attributes only */
  static boolean fixXml(Element e) {
    boolean ch = false;
    NamedNodeMap attrs = e.getAttributes();
    // Walks backwards because removing an attribute shrinks the NamedNodeMap; a forward walk would
    // skip the attribute after each removal.
    for (int i = attrs.getLength() - 1; i >= 0; i--) {
      Attr a = (Attr) attrs.item(i);
      String n = a.getName(), v = a.getValue();
      if (v.contains("@macro/")) { a.setValue(v = resolveMacros(v)); ch = true; }
      if (v.startsWith("@id/")) { a.setValue(v = "@+id/" + v.substring(4)); ch = true; }   // forward refs
      if (n.startsWith("android:") && !known("attr", n.substring(8))) {
        e.removeAttribute(n);
        ch = true;
        continue;
      }
      String[] u = unknownRef(v);
      if (u != null) {
        // A reference to a missing framework color, dimen, string, integer or bool becomes the
        // fallback literal. Anything else, such as a theme reference like ?android:attr/x or a
        // missing drawable, loses the whole attribute.
        if (FALLBACK.containsKey(u[0]) && v.startsWith("@")) a.setValue(FALLBACK.get(u[0]));
        else e.removeAttribute(n);
        ch = true;
      }
    }
    // Recurses into every child element, so nested views and items are handled too.
    for (Element c : children(e)) ch |= fixXml(c);
    return ch;
  }

  // ---------------------------------------------------------------- manifest merge
  static String mergeManifests(Path appManifest, List<Lib> libs, Path merged) throws Exception {
    Document app = parse(appManifest);
    Element root = app.getDocumentElement();
    String pkg = root.getAttribute("package");
    // A manifest without an application element gets an empty one, since library components are
    // appended to it.
    Element application = first(root, "application");
    if (application == null) root.appendChild(application = app.createElement("application"));
    Map<String, Element> byName = new HashMap<>();
    // Components are keyed "tag|android:name"; a component without android:name gets the key
    // "tag|", so unnamed ones of one tag share a key.
    for (Element e : children(application)) byName.put(e.getTagName() + "|" + e.getAttribute("android:name"), e);
    Set<String> topNames = new HashSet<>();
    for (Element e : children(root)) topNames.add(e.getTagName() + "|" + e.getAttribute("android:name"));
    for (Lib l : libs) {
      // Test-scope AARs and AARs without a manifest add nothing.
      if (!l.scope.equals("main") || !Files.exists(l.dir.resolve("AndroidManifest.xml"))) continue;
      Element lr = parse(l.dir.resolve("AndroidManifest.xml")).getDocumentElement();
      for (Element e : children(lr)) {
        String tag = e.getTagName();
        // Permissions are deduplicated with ${applicationId} replaced by the app package, so two
        // libraries' "${applicationId}.X" and the app's expanded form count once. New permissions
        // are inserted before the application element.
        if ((tag.equals("uses-permission") || tag.equals("permission"))
            && topNames.add(tag + "|" + e.getAttribute("android:name").replace("${applicationId}", pkg))) {
          root.insertBefore(app.importNode(e, true), application);
        }
      }
      Element la = first(lr, "application");
      if (la == null) continue;
      for (Element e : children(la)) {
        String key = e.getTagName() + "|" + e.getAttribute("android:name");
        Element mine = byName.get(key);
        // A component the app declares with tools:node="remove" is already in byName, so the
        // library's copy is never imported; the app's entry is then deleted below, removing the
        // component altogether.
        if (mine == null) {
          Element imp = (Element) app.importNode(e, true);
          application.appendChild(imp);
          byName.put(key, imp);
        } else if (!"remove".equals(mine.getAttribute("tools:node"))) {
          // same component from several libraries (androidx.startup's provider): union of its meta-data
          Set<String> have = new HashSet<>();
          for (Element c : children(mine)) have.add(c.getTagName() + "|" + c.getAttribute("android:name"));
          for (Element c : children(e))
            if (have.add(c.getTagName() + "|" + c.getAttribute("android:name"))) mine.appendChild(app.importNode(c, true));
        }
      }
    }
    // drop tools:node="remove" components, tools:* attributes; fill ${applicationId}; drop attrs aapt1 lacks
    for (Element e : children(application))
      if ("remove".equals(e.getAttribute("tools:node"))) application.removeChild(e);
    // Runs on the whole tree after merging, so imported library attributes are cleaned too.
    cleanManifest(root, pkg);
    write(app, merged);
    return pkg;
  }

  static void cleanManifest(Element e, String pkg) {
    NamedNodeMap attrs = e.getAttributes();
    // Walks backwards for the same reason as fixXml. The xmlns:tools declaration does not start
    // with "tools:" and stays.
    for (int i = attrs.getLength() - 1; i >= 0; i--) {
      Attr a = (Attr) attrs.item(i);
      String n = a.getName();
      if (n.startsWith("tools:")) { e.removeAttribute(n); continue; }
      if (n.startsWith("android:") && !known("attr", n.substring(8))) { e.removeAttribute(n); continue; }
      if (a.getValue().contains("${applicationId}")) a.setValue(a.getValue().replace("${applicationId}", pkg));
    }
    for (Element c : children(e)) cleanManifest(c, pkg);
  }

  /**
   * While the manifest's application class is not among the compiled sources, the merged manifest names
   * none, so that Robolectric runs on a plain Application instead of failing to load it.
   */
  static void applicationInBuild(Path merged) throws Exception {
    String name = applicationName();
    Document d = parse(merged);
    Element application = first(d.getDocumentElement(), "application");
    boolean built = applicationBuilt();
    if (built) application.setAttribute("android:name", name);
    else application.removeAttribute("android:name");
    // Printed only when the manifest names an application class that is missing from the sources.
    if (!built && !name.isEmpty()) System.out.println("[android] " + name + " is not in the build: a plain Application runs");
    write(d, merged);
  }

  static String applicationName() throws Exception {
    Path own = base.resolve("src/main/AndroidManifest.xml");
    return first(parse(own).getDocumentElement(), "application").getAttribute("android:name");
  }

  static boolean applicationBuilt() throws Exception {
    String name = applicationName();
    // A name starting with '.' is relative to the manifest package: ".App" in package com.x
    // becomes com.x.App, which is looked for as com/x/App.kt or com/x/App.java under the sources
    // folder.
    if (name.startsWith("."))
      name = parse(base.resolve("src/main/AndroidManifest.xml")).getDocumentElement().getAttribute("package") + name;
    String rel = name.replace('.', '/');
    return Files.exists(sources.resolve(rel + ".kt")) || Files.exists(sources.resolve(rel + ".java"));
  }

  // ---------------------------------------------------------------- R classes of the libraries
  static int writeLibraryRs(List<Lib> libs, String appPkg, Path gen, Path appRTxt) throws IOException {
    Map<String, String> values = new HashMap<>();        // "type name" -> value
    for (String line : Files.readAllLines(appRTxt)) {
      // R.txt lines read "type class name value", for example "int string app_name 0x7f0b0001",
      // keyed here as "string app_name"; the split limit of 4 keeps a styleable's "{ 0x..., 0x...
      // }" value in one piece.
      String[] p = line.split(" ", 4);
      if (p.length == 4) values.put(p[1] + " " + p[2], p[3]);
    }
    Map<String, TreeMap<String, TreeMap<String, String>>> byPkg = new TreeMap<>();  // pkg -> type -> name -> decl
    int missing = 0;
    for (Lib l : libs) {
      Path rtxt = l.dir.resolve("R.txt");
      // Libraries without a package, with the app's own package, or without an R.txt get no class
      // here.
      if (l.pkg == null || l.pkg.equals(appPkg) || !Files.exists(rtxt)) continue;
      for (String line : Files.readAllLines(rtxt)) {
        String[] p = line.split(" ", 4);
        if (p.length < 4) continue;
        String v = values.get(p[1] + " " + p[2]);
        // A field missing from the app's R.txt is written as 0, or as an empty array for int[], so
        // references to it still compile.
        if (v == null) { missing++; v = p[0].equals("int[]") ? "{ }" : "0"; }
        String decl = "public static final " + p[0] + " " + p[2] + " = " + v + ";";
        // Several AARs with one package share a class; the sorted maps keep the output order
        // stable, and a repeated name keeps the last declaration.
        byPkg.computeIfAbsent(l.pkg, k -> new TreeMap<>()).computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], decl);
      }
    }
    Path libRoot = target.resolve("generated-sources/r-lib");
    // Cleared on every call, so the R classes of libraries that are no longer present disappear.
    deleteTree(libRoot);
    int n = 0;
    for (var e : byPkg.entrySet()) {
      Path own = sources.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      if (Files.exists(own)) continue;          // the first commit's own copy, with its values
      n++;
      StringBuilder sb = new StringBuilder("/* generated from R.txt by tools/AndroidResources.java */\npackage ")
          .append(e.getKey()).append(";\n\npublic final class R {\n  private R() {}\n");
      for (var t : e.getValue().entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
        for (String decl : t.getValue().values()) sb.append("    ").append(decl).append('\n');
        sb.append("  }\n");
      }
      Path f = libRoot.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, sb.append("}\n"));
    }
    if (missing > 0) System.out.println("[android] " + missing + " library R fields had no resource (set to 0)");
    // Counts only the classes written; packages skipped for an existing R.java are not counted.
    return n;
  }

  /**
   * Matches an aapt error on a file under an aars folder: group 1 is the file's absolute path and
   * group 2 the quoted item name. For example, "/p/target/aars/main/lib/res/values/values.xml:12:
   * error: ... (at 'android:x' with value" yields that path and android:x.
   */
  static final Pattern REJECTED = Pattern.compile("(/\\S+/aars/\\S+\\.xml):\\d+: error: .*\\(at '([^']+)' with value");

  /** removes the style items named `name` from a library values file; how many it removed */
  static int dropItem(Path f, String name) throws Exception {
    Document d = parse(f);
    int n = 0;
    // Looks only at items directly inside top-level elements, where style items sit. The file is
    // written back only if something was removed, and the count tells main whether retrying can
    // help.
    for (Element st : children(d.getDocumentElement()))
      for (Element item : children(st))
        if (item.getTagName().equals("item") && item.getAttribute("name").equals(name)) { st.removeChild(item); n++; }
    if (n > 0) write(d, f);
    return n;
  }

  // ---------------------------------------------------------------- helpers
  /** runs aapt; null when it succeeded, else its log (or an exception when it may not retry) */
  static String run(List<String> cmd, boolean mayRetry) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    // Translation notices, string warnings, overlay notices and blank lines are left out of what
    // is shown.
    String shown = log.lines().filter(l -> !l.contains("has no default translation")
        && !l.contains("warning: string") && !l.contains("nothing matches overlay file")
        && !l.isBlank()).collect(Collectors.joining("\n"));
    if (rc == 0) {
      if (!shown.isEmpty()) System.out.println(shown);
      return null;
    }
    // With mayRetry false a failure throws here; otherwise the filtered log goes back to main's
    // retry loop.
    if (!mayRetry) { System.out.println(shown); throw new IllegalStateException("aapt failed (" + rc + ")"); }
    return shown;
  }

  static Document parse(Path f) throws Exception {
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    // Without namespace awareness, getAttribute("android:name") and the "tools:" prefix checks
    // match the literal prefixed names used throughout this class.
    dbf.setNamespaceAware(false);
    return dbf.newDocumentBuilder().parse(f.toFile());
  }

  static void write(Document d, Path f) throws Exception {
    // A default Transformer copies the tree without indentation, written as UTF-8.
    var t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
    try (OutputStream os = Files.newOutputStream(f)) {
      t.transform(new DOMSource(d), new StreamResult(os));
    }
  }

  static List<Element> children(Element e) {
    List<Element> l = new ArrayList<>();
    // Collects only element nodes, in document order, into a new list, so callers may remove or
    // replace those elements while iterating.
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) l.add((Element) n);
    return l;
  }

  static Element first(Element e, String tag) {
    // Null when no child has the tag.
    for (Element c : children(e)) if (c.getTagName().equals(tag)) return c;
    return null;
  }

  static void unzip(Path zip, Path dest, java.util.function.Predicate<String> want) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        // Folder entries are skipped because each file's parent folders are created below; entries
        // the filter rejects are not written.
        if (e.isDirectory() || !want.test(e.getName())) continue;
        Path p = dest.resolve(e.getName()).normalize();
        // An entry whose normalized path leaves dest (through "..") is skipped.
        if (!p.startsWith(dest)) continue;
        Files.createDirectories(p.getParent());
        // Existing files are overwritten, so a later jar's copy of an entry wins.
        Files.copy(z, p, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static long newest(Stream<Path> paths) throws IOException {
    // Returns 0 when no input exists.
    long max = 0;
    for (Path p : (Iterable<Path>) paths::iterator) {
      if (!Files.exists(p)) continue;
      try (Stream<Path> s = Files.walk(p)) {
        for (Path q : (Iterable<Path>) s::iterator) max = Math.max(max, Files.getLastModifiedTime(q).toMillis());
      }
    }
    return max;
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse path order visits children before their folders, so each folder is empty when it
      // is deleted.
      for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
    }
  }
}
