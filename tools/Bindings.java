// Writes view-binding classes for layouts, as Android's view binding would: for each layout a class
// <Layout>Binding in <package>.databinding with a field per view that has an id (an <include> with an
// id becomes the included layout's binding) and the usual inflate/bind methods.
// Run:   java tools/Bindings.java <package> <layout> [<layout> ...]
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

public class Bindings {
    static final Path RES = Paths.get("src/main/res/layout"), SRC = Paths.get("src/main/java");

    public static void main(String[] args) throws Exception {
        String pkg = args[0];
        Path pkgDir = SRC.resolve(pkg.replace('.', '/'));
        // A package with hand-kept R$ classes has no usable R in Java: its bindings read the app's R,
        // whose numbers are the same (tools/PinIds.java pins them).
        boolean handKept = Files.exists(pkgDir.resolve("R$id.java")) || Files.exists(pkgDir.resolve("R$layout.java"));
        String rImport = "import " + (handKept ? manifestPackage() : pkg) + ".R;\n";
        for (int i = 1; i < args.length; i++) write(pkg, pkgDir, args[i], rImport);
    }

    static String manifestPackage() throws Exception {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(Paths.get("src/main/AndroidManifest.xml")));
        m.find();
        return m.group(1);
    }

    static String camel(String s, boolean upper) {
        StringBuilder b = new StringBuilder();
        boolean up = upper;
        for (char c : s.toCharArray()) {
            if (c == '_') { up = true; continue; }
            b.append(up ? Character.toUpperCase(c) : c);
            up = false;
        }
        return b.toString();
    }

    static String type(String tag) {
        if (tag.contains(".")) return tag;
        if (tag.equals("View") || tag.equals("ViewStub")) return "android.view." + tag;
        if (tag.equals("WebView")) return "android.webkit.WebView";
        return "android.widget." + tag;
    }

    /** The binding of an included layout: this package's, or another package's that has it already. */
    static String includedBinding(String pkg, String cls) throws Exception {
        if (Files.exists(SRC.resolve(pkg.replace('.', '/')).resolve("databinding").resolve(cls + ".java"))) return cls;
        try (var s = Files.walk(SRC)) {
            Optional<Path> other = s.filter(p -> p.getFileName().toString().equals(cls + ".java")
                    && p.getParent().getFileName().toString().equals("databinding")).findFirst();
            return other.map(p -> SRC.relativize(p).toString().replace('/', '.').replaceAll("\\.java$", "")).orElse(cls);
        }
    }

    static void write(String pkg, Path pkgDir, String layout, String rImport) throws Exception {
        String xml = Files.readString(RES.resolve(layout + ".xml")).replaceAll("(?s)<!--.*?-->", "");
        Matcher tags = Pattern.compile("<([A-Za-z][A-Za-z0-9_.]*)(\\s[^>]*?)?/?>").matcher(xml);
        String rootType = null;
        Map<String, String> ids = new LinkedHashMap<>();
        while (tags.find()) {
            String tag = tags.group(1), attrs = tags.group(2) == null ? "" : tags.group(2);
            if (tag.equals("merge") || tag.equals("requestFocus") || tag.equals("tag")) continue;
            Matcher id = Pattern.compile("android:id=\"@\\+?id/([A-Za-z0-9_]+)\"").matcher(attrs);
            String fieldType = tag.equals("include")
                    ? includedBinding(pkg, camel(attrs.replaceAll("(?s).*layout=\"@layout/([A-Za-z0-9_]+)\".*", "$1"), true) + "Binding")
                    : type(tag);
            if (rootType == null) rootType = fieldType;
            if (id.find()) ids.putIfAbsent(id.group(1), fieldType);
        }
        String cls = camel(layout, true) + "Binding";
        StringBuilder b = new StringBuilder("package " + pkg + ".databinding;\n\n"
                + "import android.view.LayoutInflater;\nimport android.view.View;\nimport android.view.ViewGroup;\n\n"
                + "import androidx.viewbinding.ViewBinding;\n\n" + rImport + "\n"
                + "/** The views of layout " + layout + " that have ids. */\n"
                + "public final class " + cls + " implements ViewBinding {\n"
                + "  private final " + rootType + " rootView;\n\n");
        for (var e : ids.entrySet()) b.append("  public final ").append(e.getValue()).append(' ').append(camel(e.getKey(), false)).append(";\n\n");
        b.append("  private ").append(cls).append("(").append(rootType).append(" rootView) {\n    this.rootView = rootView;\n");
        for (var e : ids.entrySet()) {
            String f = camel(e.getKey(), false);
            if (e.getValue().endsWith("Binding") && !e.getValue().startsWith("android"))
                b.append("    ").append(f).append(" = ").append(e.getValue()).append(".bind(rootView.findViewById(R.id.").append(e.getKey()).append("));\n");
            else
                b.append("    ").append(f).append(" = rootView.findViewById(R.id.").append(e.getKey()).append(");\n");
        }
        b.append("  }\n\n  @Override\n  public ").append(rootType).append(" getRoot() {\n    return rootView;\n  }\n\n")
                .append("  public static ").append(cls).append(" inflate(LayoutInflater inflater) {\n    return inflate(inflater, null, false);\n  }\n\n")
                .append("  public static ").append(cls).append(" inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {\n")
                .append("    View root = inflater.inflate(R.layout.").append(layout).append(", parent, false);\n")
                .append("    if (attachToParent) parent.addView(root);\n    return bind(root);\n  }\n\n")
                .append("  public static ").append(cls).append(" bind(View rootView) {\n    return new ").append(cls).append("((").append(rootType).append(") rootView);\n  }\n}\n");
        Path out = pkgDir.resolve("databinding").resolve(cls + ".java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, b.toString());
        System.out.println("Bindings: " + out + " (" + ids.size() + " views)");
    }
}
