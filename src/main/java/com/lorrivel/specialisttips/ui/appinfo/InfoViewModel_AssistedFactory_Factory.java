/*
 * Supplies InfoViewModel_AssistedFactory objects through one shared factory instance.
 */
package com.lorrivel.specialisttips.ui.appinfo;

import dagger.internal.Factory;

public final class InfoViewModel_AssistedFactory_Factory implements Factory<InfoViewModel_AssistedFactory> {
  @Override
  public InfoViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static InfoViewModel_AssistedFactory_Factory create() {
    // The holder class is initialised only on first use, so every caller receives the same
    // instance, and the JVM's class-initialisation rules keep it single across threads.
    return InstanceHolder.INSTANCE;
  }

  public static InfoViewModel_AssistedFactory newInstance() {
    // A new assisted factory is built on every call, even though the outer factory is shared.
    return new InfoViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final InfoViewModel_AssistedFactory_Factory INSTANCE = new InfoViewModel_AssistedFactory_Factory();
  }
}
