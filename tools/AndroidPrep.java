// Build step for Android code on a plain JVM (no Android SDK, no Gradle). Runs as a source file:
//   java tools/AndroidPrep.java key=value ...        (JDK 11+, no compilation step)
// Keys: aarList, testAarList  files from `dependency:build-classpath` listing .aar files
//       manifest, res         the app's AndroidManifest.xml and res/ folder
//       assets                optional: the app's assets/ folder
//       extraPackages         ':'-separated packages that get a full copy of the app's R (may be empty)
//       framework             android.jar-like resource table for aapt -I (Debian: framework-res.apk)
//       work                  scratch/output folder (resources.ap_, R.txt, unpacked AARs)
//       classes, testClasses  where the AAR classes go (main / test)
//       rSources              where the R.java files go
//       javaSources           optional: the app's source folder; a hand-kept top-level class <pkg>/R$<type>.java
//                             there makes the compiled <pkg>.R leave out its nested class <type> (javac and the
//                             run time then see only the hand-kept class), while a full <pkg>/R.java is written
//                             to kotlinRSources for kotlinc alone (Kotlin's R.<type>.x is inlined at compile time)
//       kotlinRSources        folder for those full R.java files (add it to kotlin-maven-plugin's sourceDirs)
//       aapt                  optional, default "aapt"
// What it does:
//  1. unzips each AAR; copies classes.jar and libs/*.jar contents to `classes` (test AARs: `testClasses`)
//  2. copies each AAR's res/ and rewrites the few aapt2-only forms that aapt v1 rejects (see fixValues)
//  3. aapt package: app res first, then the AARs' res as overlays -> resources.ap_ and R.txt (final ids)
//  4. writes R.java for the app's package and extraPackages (every symbol) and for each AAR package
//     (the symbols of the AAR's own R.txt), all with the final ids; android-deps' javac compiles them
//  5. writes com/android/tools/test_config.properties (read by Robolectric) into `testClasses`
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidPrep {
    static Map<String, String> a = new HashMap<>();

    public static void main(String[] args) throws Exception {
        // Splits each argument at its first '=', so "extraPackages=a=b" gives the key
        // extraPackages and the value "a=b". A repeated key keeps its last value. An argument
        // without '=' makes indexOf return -1, and substring then throws before any work is done.
        for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
        // work and manifest are made absolute because their paths go to the aapt process and into
        // test_config.properties, which is read later from another working directory.
        Path work = Paths.get(a.get("work")).toAbsolutePath();
        Path classes = Paths.get(a.get("classes")), testClasses = Paths.get(a.get("testClasses"));
        Path rSources = Paths.get(a.get("rSources"));
        Path manifest = Paths.get(a.get("manifest")).toAbsolutePath();
        long t0 = System.currentTimeMillis();

        // A missing or empty list file gives an empty list, so a build with no AARs still runs
        // aapt on the app's resources alone.
        List<Path> aars = readList(a.get("aarList")), testAars = readList(a.get("testAarList"));
        Path unpacked = work.resolve("aar");
        // start from empty class folders: no stale classes after a version change (R is compiled after this)
        deleteTree(unpacked); deleteTree(rSources); deleteTree(classes); deleteTree(testClasses);
        Files.createDirectories(classes); Files.createDirectories(testClasses); Files.createDirectories(rSources);

        // 1. unpack AARs, classes to the class folders
        List<Path> libDirs = new ArrayList<>();
        // The three-digit index prefix keeps the folders apart when two AARs share a file name and
        // keeps them in list order. For example, the third AAR foo-1.0.aar unpacks to
        // aar/002_foo-1.0. The same folder name is reused under fixedRes, and the order of libDirs
        // is the order of the -S overlays.
        for (Path aar : aars) libDirs.add(unpackAar(aar, unpacked.resolve(String.format("%03d_", libDirs.size())
                + aar.getFileName().toString().replaceAll("\\.aar$", "")), classes));
        // Test AARs only give classes: their res/ and R.txt are unpacked but never passed to aapt
        // or used for R classes.
        for (Path aar : testAars) unpackAar(aar, unpacked.resolve("test_" + aar.getFileName()), testClasses);

        // 2. fix AAR resources for aapt v1
        Path fixedRes = work.resolve("res"); deleteTree(fixedRes);
        // Macros are gathered from every AAR before any file is copied, so one AAR can use a macro
        // another defines. A later definition of the same name overwrites an earlier one.
        Map<String, String> macros = new HashMap<>();
        for (Path d : libDirs) collectMacros(d.resolve("res"), macros);
        List<String> resArgs = new ArrayList<>();
        for (Path d : libDirs) {
            Path res = d.resolve("res");
            // An AAR without res/ adds no -S argument.
            if (!Files.isDirectory(res)) continue;
            Path out = fixedRes.resolve(d.getFileName());
            copyFixedRes(res, out, macros);
            resArgs.add("-S"); resArgs.add(out.toString());
        }

        // 3. aapt
        String appPackage = manifestPackage(manifest);
        Path apk = work.resolve("resources.ap_");
        Path symbols = work.resolve("symbols"); Files.createDirectories(symbols);
        // --auto-add-overlay lets the AAR overlays add resources the app's res/ lacks. -m makes
        // aapt write its R.java under package folders below -J.
        List<String> cmd = new ArrayList<>(List.of(a.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", a.get("framework"),
                "-S", Paths.get(a.get("res")).toAbsolutePath().toString()));
        cmd.addAll(resArgs);
        String assets = a.get("assets");
        // A missing assets key, or a path that is not a folder, is skipped without an error.
        if (assets != null && Files.isDirectory(Paths.get(assets))) cmd.addAll(List.of("-A", Paths.get(assets).toAbsolutePath().toString()));
        Path aaptR = work.resolve("aapt-r"); deleteTree(aaptR); Files.createDirectories(aaptR); // aapt's R.java: unused
        // --output-text-symbols puts R.txt in the symbols folder, and step 4 reads it from there.
        cmd.addAll(List.of("-J", aaptR.toString(), "-F", apk.toString(), "--output-text-symbols", symbols.toString()));
        // run throws on a nonzero exit, so no R classes or Robolectric config are written when
        // resource packaging fails.
        run(cmd);

        // 4. R classes, written from R.txt: the app's package and extraPackages get every symbol,
        //    each AAR package the symbols of its own R.txt (with the final ids)
        Map<String, String> finalIds = readSymbols(symbols.resolve("R.txt"));
        Map<String, Set<String>> handKept = handKeptRTypes(a.get("javaSources"));
        List<String> full = new ArrayList<>(List.of(appPackage));
        // Splitting an empty value gives [""], which isBlank drops. "a: b" gives a and b, with the
        // space trimmed off.
        for (String p : a.getOrDefault("extraPackages", "").split(":")) if (!p.isBlank()) full.add(p.trim());
        Path kotlinR = Paths.get(a.getOrDefault("kotlinRSources", work.resolve("r-kotlin").toString()));
        deleteTree(kotlinR); Files.createDirectories(kotlinR);
        // The TreeMap sorts the symbols by "type name", so the generated files have the same field
        // order on every run.
        TreeMap<String, String> allIds = new TreeMap<>(finalIds);
        for (String p : full) writeRFor(rSources, kotlinR, p, allIds, handKept);
        Map<String, TreeMap<String, String>> perPackage = new TreeMap<>();
        // AAR packages that already got a full R are skipped, so an AAR sharing the app's package
        // cannot replace the full R with a subset.
        Set<String> skip = new HashSet<>(full);
        int missing = 0;
        for (Path d : libDirs) {
            Path rtxt = d.resolve("R.txt");
            // AARs with no R.txt, or an empty one, get no R class.
            if (!Files.isRegularFile(rtxt) || Files.size(rtxt) == 0) continue;
            String pkg = manifestPackage(d.resolve("AndroidManifest.xml"));
            if (skip.contains(pkg)) continue;
            // Several AARs that declare the same package share one TreeMap and so end up in one R
            // class.
            TreeMap<String, String> fields = perPackage.computeIfAbsent(pkg, k -> new TreeMap<>());
            for (String key : readSymbols(rtxt).keySet()) {
                // Only the key of the AAR's own R.txt is used; the line, and with it the id, comes
                // from the final table so that library code sees the ids in resources.ap_.
                String line = finalIds.get(key);
                // This happens, for example, for symbols that appear only in folders with an API
                // level of 30 or more, which copyFixedRes does not copy.
                if (line == null) { missing++; continue; }
                fields.put(key, line);
            }
        }
        for (var e : perPackage.entrySet()) writeRFor(rSources, kotlinR, e.getKey(), e.getValue(), handKept);
        if (missing > 0) System.out.println("AndroidPrep: " + missing + " library symbols have no final id (left out)");

        // 5. Robolectric's build-system config
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=" + appPackage + "\n");
        System.out.println("AndroidPrep: " + aars.size() + " AARs (+" + testAars.size() + " test), "
                + perPackage.size() + " library R classes, " + (System.currentTimeMillis() - t0) + " ms");
    }

    // ---------------------------------------------------------------- AARs
    static List<Path> readList(String file) throws IOException {
        // A null key or a file that does not exist counts as an empty list.
        if (file == null || !Files.exists(Paths.get(file))) return List.of();
        String s = Files.readString(Paths.get(file)).trim();
        if (s.isEmpty()) return List.of();
        // Entries are split on the platform path separator, the one a class-path listing uses.
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    /** Unzips res/, R.txt and the manifest of an AAR into out; puts the contents of its jars into classOut. */
    static Path unpackAar(Path aar, Path out, Path classOut) throws IOException {
        Files.createDirectories(out);
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                String n = e.getName();
                // Only classes.jar and the jars under libs/ are copied; every other AAR entry is
                // ignored.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    copyJar(new ZipInputStream(new ByteArrayInputStream(z.readAllBytes())), classOut);
                } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                    Path f = out.resolve(n); Files.createDirectories(f.getParent());
                    // Files.copy reads z only to the end of the current entry, so the loop can go
                    // on to the next one.
                    Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return out;
    }

    static void copyJar(ZipInputStream z, Path classOut) throws IOException {
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // Jar manifests, module descriptors and signature files are dropped, so jars merged
            // into one folder do not overwrite each other's copies. Any other file with the same
            // path is replaced by the AAR that comes later in the list.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                    || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
            Path f = classOut.resolve(n); Files.createDirectories(f.getParent());
            Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // ---------------------------------------------------------------- resources
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            // Only .xml files sitting directly in a folder whose name starts with "values" are
            // searched.
            for (Path f : s.filter(p -> p.toString().endsWith(".xml") && p.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    /** API level of a folder's "-vNN" qualifier, 0 if none. */
    static final Pattern API_LEVEL = Pattern.compile("-v(\\d+)(-|$)");

    /**
     * "values-v31" gives 31 and "values-night-v8" gives 8. A folder with no "-v" plus digits,
     * followed by '-' or the end of the name, gives 0.
     */
    static int apiLevel(String folder) {
        Matcher m = API_LEVEL.matcher(folder);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    /** Framework attributes newer than API 29 that AAR resources use, and the format to declare them with. */
    static final Map<String, String> NEW_ANDROID_ATTRS = Map.of("lStar", "float");

    static void copyFixedRes(Path res, Path out, Map<String, String> macros) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String folder = f.getParent().getFileName().toString();
                // values-v31 etc. point at @android:color/system_* and other resources API 29 lacks
                if (apiLevel(folder) >= 30) continue;
                Path t = out.resolve(res.relativize(f).toString());
                Files.createDirectories(t.getParent());
                // Non-XML files are copied byte for byte. Without REPLACE_EXISTING the copy would
                // fail on an existing target, but fixedRes was deleted first and each AAR writes
                // to its own folder.
                if (!f.toString().endsWith(".xml")) { Files.copy(f, t); continue; }
                String x = Files.readString(f, StandardCharsets.UTF_8);
                // Macros are expanded before fixValues removes the macro definitions.
                x = expandMacros(x, macros);
                if (folder.startsWith("values")) x = fixValues(x);
                else x = x.replace("=\"@id/", "=\"@+id/");      // aapt v1 wants ids declared before use
                for (String attr : NEW_ANDROID_ATTRS.keySet())
                    x = x.replaceAll("\\s+android:" + attr + "=\"[^\"]*\"", "");
                Files.writeString(t, x, StandardCharsets.UTF_8);
            }
        }
    }

    static final Pattern MACRO_USE = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    static String expandMacros(String x, Map<String, String> macros) {
        // Up to 10 passes let a macro whose value names another macro be expanded in full. For
        // example, A="@macro/B" and B="?attr/x" give @macro/B after the first pass and ?attr/x
        // after the second. References left after 10 passes stay as they are. An unknown name
        // throws and stops the build.
        for (int i = 0; i < 10 && x.contains("@macro/"); i++) {
            Matcher m = MACRO_USE.matcher(x);
            StringBuilder b = new StringBuilder();
            while (m.find()) {
                String v = macros.get(m.group(1));
                if (v == null) throw new IllegalStateException("unknown macro " + m.group(1));
                // quoteReplacement keeps any $ or \ in a macro value literal.
                m.appendReplacement(b, Matcher.quoteReplacement(v));
            }
            m.appendTail(b); x = b.toString();
        }
        return x;
    }

    /** aapt2-only forms in values files, rewritten to what aapt v1 takes. */
    static String fixValues(String x) {
        // <macro> (material >= 1.9): already expanded where used, drop the definitions
        x = MACRO.matcher(x).replaceAll("");
        // <id name="x"/>  ->  <item type="id" name="x"/>
        x = x.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // The empty-element form and the open/close form both end up as the same typed item.
        x = x.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // <attr name="android:foo" format="..."/> inside a styleable: aapt v1 refuses to redefine a framework attr's format
        x = x.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
        // Both attribute orders are handled, so only the name stays on framework attributes. This
        // runs before the lStar rewrite below, so an android:lStar entry that had a format also
        // matches there.
        x = x.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
        // <dimen name="x">30%</dimen>: a fraction, which aapt v1 only takes as a typed <item>
        x = x.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>",
                "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        // framework attrs newer than API 29 used in a styleable: declare a same-named app attr instead, so
        // the styleable index field (e.g. ColorStateListItem_android_lStar) exists; it never gets a value.
        for (var e : NEW_ANDROID_ATTRS.entrySet())
            x = x.replaceAll("<attr\\s+name=\"android:" + e.getKey() + "\"\\s*/>",
                    "<attr name=\"android_" + e.getKey() + "\" format=\"" + e.getValue() + "\"/>");
        return x;
    }

    // ---------------------------------------------------------------- R classes
    /** R.txt lines keyed by "type name" (styleables: "styleable Name" for int[] and "styleable Name_attr"). */
    static Map<String, String> readSymbols(Path rtxt) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            // The split is limited to four parts so that an int[] value like "{ 0x1, 0x2 }" stays
            // whole in p[3]. Lines with fewer than four parts are skipped. A repeated key keeps
            // the later line in the first one's position.
            String[] p = line.trim().split("\\s+", 4);
            if (p.length < 4) continue;
            m.put(p[1] + " " + p[2], line.trim());
        }
        return m;
    }

    /** package -> resource types for which the source folder holds a hand-kept top-level R$type.java */
    static Map<String, Set<String>> handKeptRTypes(String sourceDir) throws IOException {
        Map<String, Set<String>> m = new HashMap<>();
        if (sourceDir == null || !Files.isDirectory(Paths.get(sourceDir))) return m;
        Path root = Paths.get(sourceDir);
        try (Stream<Path> s = Files.walk(root)) {
            // Matches names like R$string.java: R$ followed only by lowercase letters. A file
            // directly under the root maps to an empty package name.
            for (Path f : s.filter(p -> p.getFileName().toString().matches("R\\$[a-z]+\\.java")).collect(Collectors.toList())) {
                String pkg = root.relativize(f.getParent()).toString().replace(File.separatorChar, '.');
                String type = f.getFileName().toString().replaceAll("^R\\$|\\.java$", "");
                m.computeIfAbsent(pkg, k -> new TreeSet<>()).add(type);
            }
        }
        if (!m.isEmpty()) System.out.println("AndroidPrep: hand-kept R classes " + m);
        return m;
    }

    /**
     * The R that javac compiles leaves out the package's hand-kept R$ types; with any, kotlinc also
     * gets a full copy.
     */
    static void writeRFor(Path rSources, Path kotlinR, String pkg, TreeMap<String, String> fields,
                          Map<String, Set<String>> handKept) throws IOException {
        // A package with no hand-kept types gets its full R in rSources only.
        writeR(rSources, pkg, fields, handKept.getOrDefault(pkg, Set.of()));
        if (handKept.containsKey(pkg)) writeR(kotlinR, pkg, fields, Set.of());
    }

    static void writeR(Path root, String pkg, TreeMap<String, String> fields, Set<String> leaveOut) throws IOException {
        Map<String, List<String>> byType = new TreeMap<>();
        for (String line : fields.values()) {
            // p[0] is int or int[], p[1] the nested class, p[2] the field name and p[3] the value.
            String[] p = line.split("\\s+", 4);        // int|int[]  type  name  value
            if (leaveOut.contains(p[1])) continue;
            // The brace padding is trimmed, so "{ 0x1, 0x2 }" is written as {0x1, 0x2}.
            String decl = p[0].equals("int[]")
                    ? "public static final int[] " + p[2] + " = " + p[3].replace("{ ", "{").replace(" }", "}") + ";"
                    : "public static final int " + p[2] + " = " + p[3] + ";";
            // byType is a TreeMap, so the nested classes are sorted by type name. Within a type,
            // fields keep the sorted key order of fields.
            byType.computeIfAbsent(p[1], k -> new ArrayList<>()).add(decl);
        }
        // An empty fields map still yields a valid R class with no nested classes.
        StringBuilder b = new StringBuilder("/* generated by tools/AndroidPrep.java */\npackage " + pkg + ";\n\npublic final class R {\n");
        for (var e : byType.entrySet()) {
            b.append("  public static final class ").append(e.getKey()).append(" {\n");
            for (String d : e.getValue()) b.append("    ").append(d).append('\n');
            b.append("  }\n");
        }
        b.append("}\n");
        Path f = root.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, b.toString());
    }

    // ---------------------------------------------------------------- helpers
    static String manifestPackage(Path manifest) throws IOException {
        // The first package="..." found anywhere in the file is used; a file without one throws.
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    static void run(List<String> cmd) throws IOException, InterruptedException {
        // stderr is merged into stdout so that a single stream is read to its end before waitFor.
        // This keeps aapt from blocking on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println(out);
            // Output is printed only on failure. The message shows the first four command words,
            // such as "aapt package -f -m".
            throw new IllegalStateException("aapt failed (" + rc + "): " + String.join(" ", cmd.subList(0, 4)) + " ...");
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order of paths puts every child before its parent folder, so each folder is
            // empty when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
