/*
 * Resolves companions by reflection on every call rather than from a registry. Only strategies are
 * cached, in a static map guarded by getStrategy's lock.
 */
package com.arellomobile.mvp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's Moxy reflector (moxy-compiler would generate it): finds the generated companions by
 * their names — "<View>$$PresentersBinder" for a view class and each of its superclasses,
 * "<Presenter>$$ViewStateProvider" for a presenter (or its nearest superclass that has one) — and
 * keeps one instance of each state strategy.
 */
public final class MoxyReflector {
    private static final Map<Class<?>, Object> strategies = new HashMap<>();

    private static Object companion(Class<?> cls, String suffix) {
        try {
            // Loads and initializes the companion through the owner's class loader, then calls its
            // no-argument constructor. A missing class means no companion and yields null. A class
            // that exists but cannot be instantiated throws IllegalStateException.
            return Class.forName(cls.getName() + suffix, true, cls.getClassLoader()).newInstance();
        } catch (ClassNotFoundException e) {
            return null;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object getViewState(Class<?> presenterClass) {
        for (Class<?> c = presenterClass; c != null && c != Object.class; c = c.getSuperclass()) {
            Object provider = companion(c, "$$ViewStateProvider");
            // The first class in the chain that has a provider wins; finding none before Object
            // gives null.
            if (provider != null) return ((ViewStateProvider) provider).getViewState();
        }
        return null;
    }

    public static List<Object> getPresenterBinders(Class<?> delegated) {
        List<Object> binders = new ArrayList<>();
        for (Class<?> c = delegated; c != null && c != Object.class; c = c.getSuperclass()) {
            Object binder = companion(c, "$$PresentersBinder");
            // Binders are listed from the given class upward, subclass first.
            if (binder != null) binders.add(binder);
        }
        return binders;
    }

    public static synchronized Object getStrategy(Class<?> strategyClass) {
        // HashMap is not thread-safe, so the synchronized method keeps the check and the insert
        // atomic, giving one instance per strategy class.
        Object strategy = strategies.get(strategyClass);
        if (strategy == null) {
            try {
                strategy = strategyClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            strategies.put(strategyClass, strategy);
        }
        return strategy;
    }
}
