package reflection;

import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.Constructor;

import support.ReflectionAccessor;

public final class ReflectionSupport {
  public static final ReflectionAccessor accessor = new ReflectionAccessor();

  public static String describe(Constructor<?> constructor) {
    return ReflectionHelper.constructorToString(constructor);
  }
}
