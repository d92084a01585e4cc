// Stand-in for Mixin: applies a mixin config by weaving its mixins into their targets before those load.
package org.spongepowered.asm.mixin;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.invoke.MethodHandles;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.mixin.injection.Inject;

import static org.objectweb.asm.Opcodes.*;

public final class Mixins {
    private static final ClassLoader CL = Mixins.class.getClassLoader();
    private static final String CI = "org/spongepowered/asm/mixin/injection/callback/CallbackInfo";
    private static final String CIR = CI + "Returnable";

    public static void addConfiguration(String config) {
        try {
            String json = new String(bytes(config), StandardCharsets.UTF_8);
            Matcher pkg = find("\"package\"\\s*:\\s*\"([^\"]*)\"", json);
            // Only the "package" and "mixins" keys are read, by regex; Mixin parses the whole JSON
            // config, including other keys such as client and server mixin lists.
            Matcher names = Pattern.compile("\"([^\"]+)\"").matcher(find("\"mixins\"\\s*:\\s*\\[([^\\]]*)]", json).group(1));
            Map<String, ClassNode> targets = new LinkedHashMap<>();
            while (names.find()) {
                ClassNode mixin = node((pkg.group(1) + '.' + names.group(1)).replace('.', '/'));
                for (Object target : (List<?>) value(annotation(mixin.invisibleAnnotations, Mixin.class), "value")) {
                    weave(mixin, targets.computeIfAbsent(((Type) target).getInternalName(), Mixins::node));
                }
            }
            for (ClassNode target : targets.values()) {
                ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES) {
                    @Override
                    protected String getCommonSuperClass(String a, String b) {
                        List<String> supers = new ArrayList<>();
                        for (String s = a; s != null; s = superName(s)) supers.add(s);
                        for (String s = b; s != null; s = superName(s)) if (supers.contains(s)) return s;
                        return "java/lang/Object";
                    }
                };
                target.accept(writer);
                try {
                    // Defining the class here happens once, during this call, rather than at class
                    // load as in Mixin.
                    MethodHandles.privateLookupIn(anchor(target.name, targets.keySet()), MethodHandles.lookup()).defineClass(writer.toByteArray());
                } catch (LinkageError e) {
                    throw new IllegalStateException(target.name + " was loaded before its mixins were applied", e);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Mixin config " + config + " failed", e);
        }
    }

    private static void weave(ClassNode mixin, ClassNode target) {
        // The mixin's own methods are copied as they are, their calls and field uses moved to the target.
        List<MethodNode> copied = new ArrayList<>();
        // Only methods are carried over; the mixin's own fields are not merged into the target,
        // unlike Mixin.
        for (MethodNode m : mixin.methods) {
            if (m.name.equals("<init>") || annotation(m.invisibleAnnotations, Shadow.class) != null) continue;
            for (AbstractInsnNode i : m.instructions) {
                if (i instanceof MethodInsnNode c && c.owner.equals(mixin.name)) c.owner = target.name;
                else if (i instanceof FieldInsnNode f && f.owner.equals(mixin.name)) f.owner = target.name;
            }
            m.localVariables = null;
            copied.add(m);
        }
        for (MethodNode h : copied) {
            AnnotationNode inject = annotation(h.invisibleAnnotations, Inject.class);
            if (inject == null) continue;
            String at = (String) value((AnnotationNode) ((List<?>) value(inject, "at")).get(0), "value");
            for (Object name : (List<?>) value(inject, "method")) {
                int found = 0;
                for (MethodNode m : target.methods) {
                    // Targets match by name alone, so every overload of that name gets the
                    // handler; Mixin can also select by descriptor.
                    if (name.equals(m.name)) {
                        inject(target, m, h, at, Boolean.TRUE.equals(value(inject, "cancellable")));
                        found++;
                    }
                }
                if (found == 0) throw new IllegalStateException(target.name + " declares no method " + name);
            }
        }
        target.methods.addAll(copied);
    }

    private static void inject(ClassNode target, MethodNode m, MethodNode handler, String at, boolean cancellable) {
        List<AbstractInsnNode> points = new ArrayList<>();
        for (AbstractInsnNode i : m.instructions) if (i.getOpcode() >= IRETURN && i.getOpcode() <= RETURN) points.add(i);
        if (at.equals("HEAD")) points = List.of(m.instructions.getFirst());
        else if (at.equals("TAIL")) points = List.of(points.get(points.size() - 1));
        Type result = Type.getReturnType(m.desc);
        Type[] handlerArgs = Type.getArgumentTypes(handler.desc);
        String callback = handlerArgs[handlerArgs.length - 1].getInternalName();
        // At a return the result (an object here) is kept and handed to the callback.
        boolean onStack = !at.equals("HEAD") && result.getSort() != Type.VOID;
        for (AbstractInsnNode point : points) {
            int saved = m.maxLocals++, info = m.maxLocals++;
            InsnList l = new InsnList();
            if (onStack) l.add(new VarInsnNode(ASTORE, saved));
            l.add(new TypeInsnNode(NEW, callback));
            l.add(new InsnNode(DUP));
            if (callback.equals(CIR)) {
                l.add(onStack ? new VarInsnNode(ALOAD, saved) : new InsnNode(ACONST_NULL));
            }
            l.add(new MethodInsnNode(INVOKESPECIAL, callback, "<init>", callback.equals(CIR) ? "(Ljava/lang/Object;)V" : "()V"));
            l.add(new VarInsnNode(ASTORE, info));
            l.add(new VarInsnNode(ALOAD, 0));
            int local = 1;
            for (Type a : Type.getArgumentTypes(m.desc)) {
                l.add(new VarInsnNode(a.getOpcode(ILOAD), local));
                local += a.getSize();
            }
            l.add(new VarInsnNode(ALOAD, info));
            l.add(new MethodInsnNode(INVOKESPECIAL, target.name, handler.name, handler.desc));
            if (cancellable) {
                LabelNode go = new LabelNode();
                l.add(new VarInsnNode(ALOAD, info));
                l.add(new MethodInsnNode(INVOKEVIRTUAL, CI, "isCancelled", "()Z"));
                l.add(new JumpInsnNode(IFEQ, go));
                if (result.getSort() != Type.VOID) {
                    l.add(new VarInsnNode(ALOAD, info));
                    l.add(new TypeInsnNode(CHECKCAST, CIR));
                    l.add(new MethodInsnNode(INVOKEVIRTUAL, CIR, "getReturnValue", "()Ljava/lang/Object;"));
                    unbox(l, result);
                }
                l.add(new InsnNode(result.getOpcode(IRETURN)));
                l.add(go);
            }
            if (onStack) l.add(new VarInsnNode(ALOAD, saved));
            m.instructions.insertBefore(point, l);
        }
    }

    // Casts the callback's Object result to the method's type, unboxing a primitive.
    private static void unbox(InsnList l, Type type) {
        if (type.getSort() > Type.DOUBLE) {
            l.add(new TypeInsnNode(CHECKCAST, type.getInternalName()));
            return;
        }
        String boxed = "java/lang/" + new String[] {"Boolean", "Character", "Byte", "Short", "Integer", "Float", "Long", "Double"}[type.getSort() - 1];
        l.add(new TypeInsnNode(CHECKCAST, boxed));
        l.add(new MethodInsnNode(INVOKEVIRTUAL, boxed, type.getClassName() + "Value", "()" + type.getDescriptor()));
    }

    // Another class of the target's package (none there extends a target), to define the woven target through.
    private static Class<?> anchor(String target, Set<String> targets) throws Exception {
        String pkg = target.substring(0, target.lastIndexOf('/'));
        for (URL url : Collections.list(CL.getResources(pkg))) {
            for (Path file : (Iterable<Path>) Files.list(Path.of(url.toURI()))::iterator) {
                String f = file.getFileName().toString(), name = pkg + '/' + f.replace(".class", "");
                if (f.endsWith(".class") && !targets.contains(name)) {
                    return Class.forName(name.replace('/', '.'), false, CL);
                }
            }
        }
        throw new IllegalStateException("no other class in the package of " + target);
    }

    private static String superName(String name) {
        return CL.getResource(name + ".class") == null ? null : new ClassReader(bytes(name + ".class")).getSuperName();
    }

    private static ClassNode node(String name) {
        ClassNode node = new ClassNode();
        new ClassReader(bytes(name + ".class")).accept(node, 0);
        return node;
    }

    private static byte[] bytes(String resource) {
        try (InputStream in = Objects.requireNonNull(CL.getResourceAsStream(resource), resource)) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Matcher find(String regex, String text) {
        Matcher m = Pattern.compile(regex).matcher(text);
        if (!m.find()) throw new IllegalArgumentException("no match for " + regex);
        return m;
    }

    private static AnnotationNode annotation(List<AnnotationNode> list, Class<?> type) {
        if (list != null) for (AnnotationNode a : list) if (a.desc.equals(Type.getDescriptor(type))) return a;
        return null;
    }

    private static Object value(AnnotationNode a, String key) {
        for (int i = 0; i < a.values.size(); i += 2) if (a.values.get(i).equals(key)) return a.values.get(i + 1);
        return null;
    }
}
