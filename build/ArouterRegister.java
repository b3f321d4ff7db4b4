import org.objectweb.asm.ClassReader;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.stream.Stream;

/**
 * Build step (process-classes): the JVM counterpart of the arouter-register Gradle plugin.
 *
 * ARouter finds its route indexes either by scanning the APK's dex files (ClassUtils.getFileNameByPackageName,
 * which finds nothing on the JVM host) or, when the plugin has run, through register("...") calls that the plugin
 * writes into LogisticsCenter.loadRouterMap() at build time. This program does the same bytecode edit on the
 * unpacked arouter-api classes in the given classes folder:
 * - it scans com/alibaba/android/arouter/routes/ for the compiled classes that implement IRouteRoot,
 *   IInterceptorGroup or IProviderGroup (arouter-api's own and the app's; a table left out of the build is
 *   simply not there);
 * - it rewrites loadRouterMap() to "registerByPlugin = false; register(name); ...; return", roots first, then
 *   interceptors, then providers, as the plugin orders them. Rewriting the whole body keeps the step repeatable
 *   on an already edited class.
 *
 * Usage: java -cp asm.jar build/ArouterRegister.java target/classes
 */
public class ArouterRegister {
    static final String ROUTES = "com/alibaba/android/arouter/routes";
    static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";
    static final String TEMPLATE = "com/alibaba/android/arouter/facade/template/";
    static final List<String> KINDS = Arrays.asList(
            TEMPLATE + "IRouteRoot", TEMPLATE + "IInterceptorGroup", TEMPLATE + "IProviderGroup");

    public static void main(String[] args) throws IOException {
        if (args.length != 1) {
            throw new IllegalArgumentException("usage: ArouterRegister <classes folder>");
        }
        Path classes = Path.of(args[0]);
        Path center = classes.resolve(CENTER + ".class");
        if (!Files.isRegularFile(center)) {
            throw new IllegalStateException(center + " is missing: arouter-api's classes must be unpacked first");
        }

        // kind index -> class names (dotted), sorted for a stable order
        Map<Integer, TreeSet<String>> found = new TreeMap<>();
        Path routes = classes.resolve(ROUTES);
        if (Files.isDirectory(routes)) {
            try (Stream<Path> files = Files.list(routes)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    if (!file.getFileName().toString().endsWith(".class")) {
                        continue;
                    }
                    ClassReader reader = new ClassReader(Files.readAllBytes(file));
                    if ((reader.getAccess() & (Opcodes.ACC_INTERFACE | Opcodes.ACC_ABSTRACT)) != 0) {
                        continue;
                    }
                    for (String itf : reader.getInterfaces()) {
                        int kind = KINDS.indexOf(itf);
                        if (kind >= 0) {
                            found.computeIfAbsent(kind, k -> new TreeSet<>()).add(reader.getClassName().replace('/', '.'));
                        }
                    }
                }
            }
        }
        List<String> names = new ArrayList<>();
        found.values().forEach(names::addAll);

        ClassReader reader = new ClassReader(Files.readAllBytes(center));
        ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
        boolean[] seen = new boolean[2]; // [0]: loadRouterMap()V, [1]: register(String)V
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
                if (name.equals("register") && desc.equals("(Ljava/lang/String;)V")
                        && (access & Opcodes.ACC_STATIC) != 0) {
                    seen[1] = true;
                }
                if (!(name.equals("loadRouterMap") && desc.equals("()V") && (access & Opcodes.ACC_STATIC) != 0)) {
                    return super.visitMethod(access, name, desc, signature, exceptions);
                }
                seen[0] = true;
                MethodVisitor mv = super.visitMethod(access, name, desc, signature, exceptions);
                mv.visitCode();
                mv.visitInsn(Opcodes.ICONST_0);
                mv.visitFieldInsn(Opcodes.PUTSTATIC, CENTER, "registerByPlugin", "Z");
                for (String cls : names) {
                    mv.visitLdcInsn(cls);
                    mv.visitMethodInsn(Opcodes.INVOKESTATIC, CENTER, "register", "(Ljava/lang/String;)V", false);
                }
                mv.visitInsn(Opcodes.RETURN);
                mv.visitMaxs(0, 0);
                mv.visitEnd();
                return null; // the old body is dropped
            }
        }, 0);
        if (!seen[0] || !seen[1]) {
            throw new IllegalStateException(center + " has no static loadRouterMap()/register(String): not arouter-api 1.5.x");
        }
        Files.write(center, writer.toByteArray());
        System.out.println("[arouter-register] LogisticsCenter.loadRouterMap() registers " + names.size() + " classes:");
        names.forEach(n -> System.out.println("[arouter-register]   " + n));
        jetify(classes);
    }

    /** Support-library names in arouter-api's classes and their AndroidX classes, as Jetifier maps them. */
    static final Map<String, String> SUPPORT = Map.of(
            "android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat",
            "android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat",
            "android/support/v4/app/Fragment", "androidx/fragment/app/Fragment",
            "android/support/annotation/NonNull", "androidx/annotation/NonNull");

    /**
     * arouter-api 1.5.2 is built against the support library (it starts activities through ActivityCompat and fills
     * support Fragments' arguments); the Android build's Jetifier rewrites those names to AndroidX. Same rewrite here,
     * on arouter-api's classes only.
     */
    static void jetify(Path classes) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String internalName) {
                return SUPPORT.getOrDefault(internalName, internalName);
            }
        };
        try (Stream<Path> files = Files.walk(classes.resolve("com/alibaba/android/arouter"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                if (!file.toString().endsWith(".class")) {
                    continue;
                }
                byte[] bytes = Files.readAllBytes(file);
                if (!new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1).contains("android/support/")) {
                    continue;
                }
                ClassWriter writer = new ClassWriter(0);
                new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
                Files.write(file, writer.toByteArray());
                System.out.println("[arouter-register] jetified " + classes.relativize(file));
            }
        }
    }
}
