// Stand-in for the game launcher: Forge finds and builds the mod, subscribes its handlers, posts events; the window takes input and prints frames.
package net.minecraft.client.main;

import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.jar.JarFile;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.Mod.EventBusSubscriber.Bus;

public class Main {
    private static final Map<Bus, List<Method>> buses = new EnumMap<>(Bus.class);

    public static void main(String[] args) throws Exception {
        File mod = new File(args[0]);
        List<String> names = new ArrayList<>();
        if (mod.isDirectory()) try (var s = Files.walk(mod.toPath())) { s.forEach(p -> names.add(mod.toPath().relativize(p).toString())); }
        else try (JarFile j = new JarFile(mod)) { j.stream().forEach(e -> names.add(e.getName())); }
        ClassLoader cl = new URLClassLoader(new URL[]{mod.toURI().toURL()}, Main.class.getClassLoader());
        Thread.currentThread().setContextClassLoader(cl);
        boolean built = false;
        for (String n : names) {
            if (!n.endsWith(".class")) continue;
            Class<?> c = Class.forName(n.substring(0, n.length()-6).replace('/', '.'), false, cl);
            Mod m = c.getAnnotation(Mod.class);
            // Builds each @Mod class found without mods.toml, which Forge needs to load a mod.
            if (m != null) { c.getDeclaredConstructor().newInstance(); built=true; System.out.println("mod "+m.value()+" "+c.getName()); }
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            // Takes static @SubscribeEvent methods whatever the modid or side; Forge checks both.
            if (s != null) for (Method h : c.getDeclaredMethods())
                if (Modifier.isStatic(h.getModifiers()) && h.isAnnotationPresent(SubscribeEvent.class)) buses.computeIfAbsent(s.bus(), b -> new ArrayList<>()).add(h);
        }
        if (!built) { System.out.println("no @Mod class in "+mod); System.exit(1); }
        post(Bus.MOD, new RegisterKeyMappingsEvent());
        Minecraft mc = Minecraft.m_91087_();
        for (KeyMapping k : mc.keys) System.out.println("key "+k.name+" "+k.key+" "+k.category);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split(" +");
            Screen s = mc.screen;
            if (w[0].equals("key")) {
                int key = Integer.parseInt(w[1]);
                if (s != null) s.m_7933_(key, 0, 0); else for (KeyMapping k : mc.keys) if (k.key == key) k.clicks++;
                // Posts a bare Key event after each key command; Forge's carries the key, action
                // and modifiers.
                post(Bus.FORGE, new InputEvent.Key());
            } else if (s == null) System.out.println("no screen open");
            else switch (w[0]) {
                case "type" -> { for (char c : line.substring(line.indexOf("type")+5).toCharArray()) s.m_5534_(c, 0); }
                case "click" -> s.m_6375_(d(w[1]), d(w[2]), (int) d(w[3]));
                case "release" -> s.m_6348_(d(w[1]), d(w[2]), (int) d(w[3]));
                case "drag" -> s.m_7979_(d(w[1]), d(w[2]), (int) d(w[3]), d(w[4]), d(w[5]));
                case "scroll" -> s.m_6050_(d(w[1]), d(w[2]), d(w[3]));
                case "render" -> { GuiGraphics g = new GuiGraphics(); s.m_88315_(g, (int) d(w[1]), (int) d(w[2]), 0f); g.lines.forEach(System.out::println); }
                default -> System.out.println("unknown input: "+line);
            }
            if (mc.screen != s) System.out.println(mc.screen == null ? "screen closed" : "screen "+mc.screen+" pause="+mc.screen.m_7043_());
        }
    }

    private static double d(String s) { return Double.parseDouble(s); }

    private static void post(Bus bus, Object event) throws Exception {
        for (Method h : buses.getOrDefault(bus, List.of())) if (h.getParameterTypes()[0].isInstance(event)) h.invoke(null, event);
    }
}
