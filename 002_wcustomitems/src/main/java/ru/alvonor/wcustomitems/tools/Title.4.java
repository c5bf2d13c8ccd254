package ru.alvonor.wcustomitems.tools;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

// Reflective call-site helpers that resolve and invoke members through cached linkage cells.
public class Title
{
  /**
   * Calls through the call site cached in slot 30 with one argument and returns its result as a
   * plain Object. Each site$ method uses its own slot, one above its own number (site$29 uses 30,
   * site$44 uses 45); two methods sharing a slot would reuse a site linked for the other's call
   * type.
   */
  private static Object site$29(Object target)
  {
    // An empty slot means this site has not been linked yet; a filled slot skips linking on every
    // later call.
    Linkage$ linked = Linkage$.cells.get(30);
    if (linked == null)
      try
      {
        // The cell is built from handle$0, this class's own lookup, the string and the call type
        // from type$10; the cell is stored under the same index that was read above.
        linked = Linkage$.keep(30, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32af\u370b\u3503\u3713\u32f4\u3730\u3508\u3715\u32bf\u371c\u351e\u370c\u32e6\u3741\u3518\u371a\u32ab\u370a\u3503\u370d\u32bf\u3731\u3505\u3711\u3294\u370a\u3506\u3713\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u3730\u3508\u3715\u32bf\u371c\u351e\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551", type$10()), null);
      }
      catch (LinkageError error)
      {
        // A LinkageError is stored in the slot instead of being thrown here, so the slot is no
        // longer empty and linking is not attempted again on later calls.
        linked = Linkage$.keep(30, null, error);
      }
    try
    {
      // invokeExact needs the static argument and return types to match the site's type exactly,
      // so the cast to Object and the single Object argument are part of the call, not decoration;
      // widening or dropping them raises WrongMethodTypeException.
      return (Object)((CallSite)linked.get()).getTarget().invokeExact(target);
    }
    catch (Throwable thrown)
    {
      // Whatever pass returns is thrown, so the method never falls off the end; checked throwables
      // from the target leave through this path as well.
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Same pattern as site$29 but the result is cast to Class, which must match the return type
   * built by type$3.
   */
  private static Class site$30(Object target)
  {
    Linkage$ linked = Linkage$.cells.get(31);
    if (linked == null)
      try
      {
        linked = Linkage$.keep(31, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u372b\u32b3\u370b\u3506\u371a\u32e6\u3741\u350d\u371a\u32ae\u3731\u3527\u372c\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u372c\u351e\u370d\u32b3\u3711\u350d\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3299\u3713\u350b\u370c\u32a9\u3744", type$3()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage$.keep(31, null, error);
      }
    try
    {
      return (Class)((CallSite)linked.get()).getTarget().invokeExact(target);
    }
    catch (Throwable thrown)
    {
      throw Linkage$.pass(thrown);
    }
  }

  private static Class site$31(Object target)
  {
    Linkage$ linked = Linkage$.cells.get(32);
    if (linked == null)
      try
      {
        linked = Linkage$.keep(32, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u372b\u32b3\u370b\u3506\u371a\u32e6\u3741\u350d\u371a\u32ae\u3731\u3527\u372c\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u372c\u351e\u370d\u32b3\u3711\u350d\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3299\u3713\u350b\u370c\u32a9\u3744", type$3()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage$.keep(32, null, error);
      }
    try
    {
      return (Class)((CallSite)linked.get()).getTarget().invokeExact(target);
    }
    catch (Throwable thrown)
    {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Takes the target and an array of parameter classes and returns the Constructor the call site
   * produces.
   */
  private static Constructor site$32(Object target, Class[] types)
  {
    Linkage$ linked = Linkage$.cells.get(33);
    if (linked == null)
      try
      {
        linked = Linkage$.keep(33, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u373c\u32b5\u3711\u3519\u370b\u32a8\u370a\u3509\u370b\u32b5\u370d\u3556\u3741\u32eb\u3743\u3554\u3757\u3281\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3299\u3713\u350b\u370c\u32a9\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3518\u371a\u32bc\u3713\u350f\u371c\u32ae\u3750\u3529\u3710\u32b4\u370c\u351e\u370d\u32af\u371c\u351e\u3710\u32a8\u3744", type$13()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage$.keep(33, null, error);
      }
    try
    {
      // The argument order, target then types, must match the parameter order in type$13.
      return (Constructor)((CallSite)linked.get()).getTarget().invokeExact(target, types);
    }
    catch (Throwable thrown)
    {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Exact call type for site$32: (Object, Class[]) returning Constructor.
   */
  private static MethodType type$13()
  {
    return MethodType.methodType(Constructor.class, new Class[] { Object.class, Class[].class });
  }

  /**
   * Passes a primitive int and gets a boxed Integer back; the int is not boxed before the call
   * because type$14 declares an int parameter.
   */
  private static Integer site$33(int value)
  {
    Linkage$ linked = Linkage$.cells.get(34);
    if (linked == null)
      try
      {
        linked = Linkage$.keep(34, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u3736\u3504\u370b\u32bf\u3718\u350f\u370d\u32e6\u3741\u351c\u371e\u32b6\u370a\u350f\u3730\u32bc\u3743\u3554\u374f\u32e6\u3741\u3542\u3736\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3293\u3711\u351e\u371a\u32bd\u371a\u3518\u3744", type$14()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage$.keep(34, null, error);
      }
    try
    {
      return (Integer)((CallSite)linked.get()).getTarget().invokeExact(value);
    }
    catch (Throwable thrown)
    {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Exact call type shared by site$33, site$34 and site$35: (int) returning Integer. Changing it
   * to (Integer) would break all three invokeExact calls.
   */
  private static MethodType type$14()
  {
    return MethodType.methodType(Integer.class, new Class[] { Integer.TYPE });
  }

  /**
   * Identical string and type to site$33, but linked and cached separately in slot 35.
   */
  private static Integer site$34(int value)
  {
    Linkage$ linked = Linkage$.cells.get(35);
    if (linked == null)
      try
      {
        linked = Linkage$.keep(35, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u3736\u3504\u370b\u32bf\u3718\u350f\u370d\u32e6\u3741\u351c\u371e\u32b6\u370a\u350f\u3730\u32bc\u3743\u3554\u374f\u32e6\u3741\u3542\u3736\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3293\u3711\u351e\u371a\u32bd\u371a\u3518\u3744", type$14()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage$.keep(35, null, error);
      }
    try
    {
      return (Integer)((CallSite)linked.get()).getTarget().invokeExact(value);
    }
    catch (Throwable thrown)
    {
      throw Linkage$.pass(thrown);
    }
  }

  private static Integer site$35(int value)
  {
    Linkage$ linked = Linkage$.cells.get(36);
    if (linked == null)
      try
      {
        linked = Linkage$.keep(36, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u3736\u3504\u370b\u32bf\u3718\u350f\u370d\u32e6\u3741\u351c\u371e\u32b6\u370a\u350f\u3730\u32bc\u3743\u3554\u374f\u32e6\u3741\u3542\u3736\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3293\u3711\u351e\u371a\u32bd\u371a\u3518\u3744", type$14()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage$.keep(36, null, error);
      }
    try
    {
      return (Integer)((CallSite)linked.get()).getTarget().invokeExact(value);
    }
    catch (Throwable thrown)
    {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Takes a target and an Object array and returns the call's result untouched; the array is
   * passed as one argument, not spread.
   */
  private static Object site$36(Object target, Object[] arguments)
  {
    Linkage$ linked = Linkage$.cells.get(37);
    if (linked == null)
      try
      {
        linked = Linkage$.keep(37, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u370d\u350f\u3719\u32b6\u371a\u3509\u370b\u32f4\u373c\u3505\u3711\u32a9\u370b\u3518\u370a\u32b9\u370b\u3505\u370d\u32e6\u3741\u3504\u371a\u32ad\u3736\u3504\u370c\u32ae\u371e\u3504\u371c\u32bf\u3743\u3554\u374e\u32e6\u3741\u3542\u3724\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u3730\u32b8\u3715\u350f\u371c\u32ae\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3525\u371d\u32b0\u371a\u3509\u370b\u32e1", type$15()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage$.keep(37, null, error);
      }
    try
    {
      return (Object)((CallSite)linked.get()).getTarget().invokeExact(target, arguments);
    }
    catch (Throwable thrown)
    {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Exact call type for site$36: (Object, Object[]) returning Object.
   */
  private static MethodType type$15()
  {
    return MethodType.methodType(Object.class, new Class[] { Object.class, Object[].class });
  }

  /**
   * Runs for its effect only; the target returns void, so the invokeExact call has no cast and
   * nothing is returned.
   */
  private static void site$37(Object target, Object value)
  {
    Linkage$ linked = Linkage$.cells.get(38);
    if (linked == null)
      try
      {
        linked = Linkage$.keep(38, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u372b\u32b3\u370b\u3506\u371a\u32e6\u3741\u3519\u371a\u32b4\u371b\u353a\u371e\u32b9\u3714\u350f\u370b\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3710\u32a8\u3718\u3545\u371d\u32af\u3714\u3501\u3716\u32ae\u3750\u350f\u3711\u32ae\u3716\u351e\u3706\u32f5\u372f\u3506\u371e\u32a3\u371a\u3518\u3744\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u3730\u32b8\u3715\u350f\u371c\u32ae\u3744\u3543\u3729", type$16()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage$.keep(38, null, error);
      }
    try
    {
      ((CallSite)linked.get()).getTarget().invokeExact(target, value);
    }
    catch (Throwable thrown)
    {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Exact call type for site$37: (Object, Object) returning void; adding a cast at the call would
   * no longer match it.
   */
  private static MethodType type$16()
  {
    return MethodType.methodType(Void.TYPE, new Class[] { Object.class, Object.class });
  }

  /**
   * Returns whatever the site yields for a target and a key; the declared type is Object, so
   * callers must cast.
   */
  private static Object site$38(Object target, Object key)
  {
    Linkage$ linked = Linkage$.cells.get(39);
    if (linked == null)
      try
      {
        linked = Linkage$.keep(39, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u370d\u350f\u3719\u32b6\u371a\u3509\u370b\u32f4\u3739\u3503\u371a\u32b6\u371b\u3556\u3741\u32bd\u371a\u351e\u3743\u32e4\u374e\u3556\u3741\u32f2\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551\u3756\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u3730\u32b8\u3715\u350f\u371c\u32ae\u3744", type$4()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage$.keep(39, null, error);
      }
    try
    {
      return (Object)((CallSite)linked.get()).getTarget().invokeExact(target, key);
    }
    catch (Throwable thrown)
    {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * The name parameter is typed Object, not String, because type$5 fixes the call type and
   * invokeExact does not convert arguments.
   */
  private static Field site$39(Object target, Object name)
  {
    Linkage$ linked = Linkage$.cells.get(40);
    if (linked == null)
      try
      {
        linked = Linkage$.keep(40, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u3739\u32b3\u371a\u3506\u371b\u32e6\u3741\u355b\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u372c\u351e\u370d\u32b3\u3711\u350d\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u32a8\u371a\u350c\u3713\u32bf\u371c\u351e\u3750\u329c\u3716\u350f\u3713\u32be\u3744", type$5()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage$.keep(40, null, error);
      }
    try
    {
      return (Field)((CallSite)linked.get()).getTarget().invokeExact(target, name);
    }
    catch (Throwable thrown)
    {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * The result is cast to Class[] to match type$9; an empty array and null both pass through
   * unchanged.
   */
  private static Class[] site$40(Object target)
  {
    Linkage$ linked = Linkage$.cells.get(41);
    if (linked == null)
      try
      {
        linked = Linkage$.keep(41, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u373b\u32bf\u371c\u3506\u371e\u32a8\u371a\u350e\u373c\u32b6\u371e\u3519\u370c\u32bf\u370c\u3556\u3741\u32eb\u3743\u3554\u3757\u32f3\u3724\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u373c\u3506\u371e\u32a9\u370c\u3551", type$9()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage$.keep(41, null, error);
      }
    try
    {
      return (Class[])((CallSite)linked.get()).getTarget().invokeExact(target);
    }
    catch (Throwable thrown)
    {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Same string and type as site$29, kept in its own slot 42.
   */
  private static Object site$41(Object target)
  {
    Linkage$ linked = Linkage$.cells.get(42);
    if (linked == null)
      try
      {
        linked = Linkage$.keep(42, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32af\u370b\u3503\u3713\u32f4\u3730\u3508\u3715\u32bf\u371c\u351e\u370c\u32e6\u3741\u3518\u371a\u32ab\u370a\u3503\u370d\u32bf\u3731\u3505\u3711\u3294\u370a\u3506\u3713\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u3730\u3508\u3715\u32bf\u371c\u351e\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551", type$10()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage$.keep(42, null, error);
      }
    try
    {
      return (Object)((CallSite)linked.get()).getTarget().invokeExact(target);
    }
    catch (Throwable thrown)
    {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Same string and type as site$30, kept in its own slot 43.
   */
  private static Class site$42(Object target)
  {
    Linkage$ linked = Linkage$.cells.get(43);
    if (linked == null)
      try
      {
        linked = Linkage$.keep(43, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u372b\u32b3\u370b\u3506\u371a\u32e6\u3741\u350d\u371a\u32ae\u3731\u3527\u372c\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u372c\u351e\u370d\u32b3\u3711\u350d\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3299\u3713\u350b\u370c\u32a9\u3744", type$3()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage$.keep(43, null, error);
      }
    try
    {
      return (Class)((CallSite)linked.get()).getTarget().invokeExact(target);
    }
    catch (Throwable thrown)
    {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Same string and type as site$40, kept in its own slot 44.
   */
  private static Class[] site$43(Object target)
  {
    Linkage$ linked = Linkage$.cells.get(44);
    if (linked == null)
      try
      {
        linked = Linkage$.keep(44, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u373b\u32bf\u371c\u3506\u371e\u32a8\u371a\u350e\u373c\u32b6\u371e\u3519\u370c\u32bf\u370c\u3556\u3741\u32eb\u3743\u3554\u3757\u32f3\u3724\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u373c\u3506\u371e\u32a9\u370c\u3551", type$9()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage$.keep(44, null, error);
      }
    try
    {
      return (Class[])((CallSite)linked.get()).getTarget().invokeExact(target);
    }
    catch (Throwable thrown)
    {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Same string and type as site$29, kept in its own slot 45.
   */
  private static Object site$44(Object target)
  {
    Linkage$ linked = Linkage$.cells.get(45);
    if (linked == null)
      try
      {
        linked = Linkage$.keep(45, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32af\u370b\u3503\u3713\u32f4\u3730\u3508\u3715\u32bf\u371c\u351e\u370c\u32e6\u3741\u3518\u371a\u32ab\u370a\u3503\u370d\u32bf\u3731\u3505\u3711\u3294\u370a\u3506\u3713\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u3730\u3508\u3715\u32bf\u371c\u351e\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551", type$10()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage$.keep(45, null, error);
      }
    try
    {
      return (Object)((CallSite)linked.get()).getTarget().invokeExact(target);
    }
    catch (Throwable thrown)
    {
      throw Linkage$.pass(thrown);
    }
  }
}
