/*
 * Decodes encoded strings at run time and caches each result in a shared static map, keyed by the
 * encoded text. On the first decode, _____6 starts a helper thread whose run method fills the
 * volatile keys array and joins it before reading keys. The array is built from that thread's
 * stack trace, the processor count and the hash of _____6's own name. Each character is then XORed
 * with one of four values in turn, plus the caller's shift. Two of those values come from the
 * class and method names of the frame that called _____6, so the result depends on who calls it.
 */
package ru.alvonor.wcustomitems;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public class CustomItemType$Title extends Thread {
   /**
    * Maps each encoded string to its decoded text. Only store writes it, and lookup and contains
    * read it; the map has no locking of its own.
    */
   private static HashMap cache;
   /**
    * While this is false, every guarded step runs. When it is true, _____6 returns null, store
    * does nothing and contains reports every key as present.
    */
   private static boolean disabled;
   /**
    * Set by collectKeys. [0] is a frame index and [1] and [2] are name hashes of that frame. [3]
    * is the frame index that _____6 reads, and [4] is the hash of _____6's name. The join in
    * initialize orders these writes before _____6 reads them.
    */
   private static volatile Object[] keys;

   /**
    * Called once for each newly decoded string; storing the same key again would replace its
    * value.
    */
   private static void store(String key, String value) {
      if (!disabled) {
         if (!disabled) {
            cache.put(key, value);
         }
      }
   }

   /**
    * Also returns null for a key that was never stored.
    */
   private static String lookup(String key) {
      return !disabled ? (String)cache.get(key) : null;
   }

   /**
    * Runs collectKeys on a new thread and waits for it, so keys is fully filled before _____6
    * reads any element. If join is interrupted, the InterruptedException reaches _____6's outer
    * catch, which prints it and returns null.
    */
   private static void initialize() throws InterruptedException {
      if (!disabled) {
         CustomItemType$Title thread = new CustomItemType$Title();
         if (!disabled) {
            thread.start();
            if (!disabled) {
               thread.join();
            }
         }
      }
   }

   // The name of this method is part of the key (see collectKeys), so it must stay as it is.
   public static String _____6(Object encoded, int shift) {
      if (disabled) {
         return null;
      } else {
         try {
            if (!disabled) {
               char[] encodedChars;
               label90: {
                  label100: {
                     String encodedString = (String)encoded;
                     if (!disabled) {
                        // A cached string skips decoding and returns the stored text, whatever
                        // shift or caller this call has, because the cache key is the encoded text
                        // alone.
                        if (!contains(encodedString) || disabled) {
                           if (!disabled) {
                              // keys is built only on the first decode that finds it null; later
                              // calls reuse the same array.
                              if (keys == null) {
                                 if (disabled) {
                                    break label100;
                                 }

                                 initialize();
                                 if (disabled) {
                                    break label100;
                                 }
                              }

                              if (!disabled) {
                                 // Frame keys[3] is the caller of this method
                                 StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
                                 if (!disabled) {
                                    encodedChars = encodedString.toCharArray();
                                    if (!disabled) {
                                       StringBuilder decoded = new StringBuilder();
                                       if (!disabled) {
                                          // Runs until reading past the last character throws
                                          for (int i = 0; !disabled; i++) {
                                             try {
                                                if (disabled) {
                                                   break;
                                                }

                                                // i picks one of four key parts in rotation. For i =
                                                // 5, 5 % 4 = 1, so that character is XORed with the
                                                // caller's method-name hash and the shift. The cast
                                                // to char keeps only the low 16 bits of the int XOR.
                                                switch(i % 4) {
                                                case 0:
                                                   if (disabled) {
                                                      return null;
                                                   }

                                                   // keys[3] & 255 limits the index to 0..255; with
                                                   // keys[3] = 2 this reads frame 2 of the current
                                                   // thread's stack.
                                                   decoded.append((char)(encodedChars[i] ^ stackTrace[(Integer)keys[3] & 255].getClassName().hashCode() ^ shift));
                                                   if (!disabled) {
                                                      continue;
                                                   }

                                                case 1:
                                                   if (disabled) {
                                                      return null;
                                                   }

                                                   decoded.append((char)(encodedChars[i] ^ stackTrace[(Integer)keys[3] & 255].getMethodName().hashCode() ^ shift));
                                                   if (!disabled) {
                                                      continue;
                                                   }
                                                case 2:
                                                   if (disabled) {
                                                      return null;
                                                   }

                                                   // Cases 2 and 3 use keys[1] and keys[4], which do
                                                   // not depend on who called this method, unlike cases
                                                   // 0 and 1.
                                                   decoded.append((char)(encodedChars[i] ^ (Integer)keys[1] ^ shift));
                                                   if (!disabled) {
                                                      continue;
                                                   }
                                                case 3:
                                                   if (disabled) {
                                                      return null;
                                                   }

                                                   decoded.append((char)(encodedChars[i] ^ (Integer)keys[4] ^ shift));
                                                   if (!disabled) {
                                                      continue;
                                                   }
                                                }
                                             } catch (Throwable end) {
                                                // The condition is always true, so any throwable
                                                // ends the loop and keeps the characters decoded so
                                                // far. This includes the index running past the last
                                                // character.
                                                if (disabled || !disabled) {
                                                   break;
                                                }

                                                if (disabled) {
                                                   throw null;
                                                }
                                                break label90;
                                             }

                                             return null;
                                          }

                                          String decodedString = decoded.toString();
                                          if (disabled || disabled) {
                                             return null;
                                          }

                                          // Stored without the shift, so a later call with the
                                          // same encoded text but another shift gets this result
                                          // from the cache.
                                          store(encodedString, decodedString);
                                          if (!disabled) {
                                             return decodedString;
                                          }
                                       }
                                    }
                                 }
                              }
                           }

                           return null;
                        }

                        if (disabled) {
                           return null;
                        }

                        return lookup(encodedString);
                     }
                  }

                  return null;
               }

               if (!disabled) {
                  return null;
               }
            }

            return null;
         } catch (Throwable thrown) {
            // Any failure is printed and reported as null rather than thrown, such as encoded not
            // being a String or an interrupted join.
            if (!disabled) {
               thrown.printStackTrace();
               if (!disabled) {
                  return null;
               }
            }

            return null;
         }
      }
   }

   /**
    * Reads the stack trace of this thread object, so it is meant to run as the helper thread's run
    * body started by initialize.
    */
   private void collectKeys() {
      if (!disabled) {
         keys = new Object[5];
         if (!disabled) {
            StackTraceElement[] stackTrace = this.getStackTrace();
            if (!disabled) {
               Method[] methods = CustomItemType$Title.class.getDeclaredMethods();
               if (!disabled) {
                  Runtime runtime = Runtime.getRuntime();
                  if (!disabled) {
                     if (!disabled) {
                        int index = 0;

                        // keys[4] is the name hash of the (Object, int) -> String method
                        while (!disabled) {
                           // If no method matches, keys[4] stays null. The unboxing at case 3 in
                           // _____6 then throws inside the loop's try, which ends the decode after
                           // three characters.
                           if (index >= methods.length && !disabled) {
                              break;
                           }

                           if (!disabled) {
                              Method method = methods[index];
                              if (disabled || disabled) {
                                 continue;
                              }

                              // The first declared method returning String with parameters
                              // (Object, int) supplies keys[4]. getDeclaredMethods returns methods
                              // in no fixed order, so a second method of that shape could change
                              // which name is hashed.
                              if (method.getReturnType() == String.class && !disabled) {
                                 if (Arrays.equals(method.getParameterTypes(), new Class[]{Object.class, Integer.TYPE}) && !disabled) {
                                    keys[4] = method.getName().hashCode();
                                    if (!disabled) {
                                       break;
                                    }
                                 }
                              }

                              if (!disabled) {
                                 ++index;
                              }
                           }
                        }

                        if (!disabled) {
                           // availableProcessors returns at least 1.
                           int processors = runtime.availableProcessors();
                           if (!disabled) {
                              // With 4 processors, (4 + 1) % 4 = 1, and any count above 1 also
                              // gives 1. With 1 processor, (1 + 1) % 1 = 0.
                              keys[0] = (processors + 1) % processors;
                              if (!disabled) {
                                 keys[1] = stackTrace[(Integer)keys[0]].getClassName().hashCode();
                                 if (!disabled) {
                                    keys[2] = stackTrace[(Integer)keys[0]].getMethodName().hashCode();
                                    if (!disabled) {
                                       // Doubles the index, so 1 becomes 2 and 0 stays 0. _____6
                                       // reads this frame number of its own stack.
                                       keys[3] = (Integer)keys[0] << 1;
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   @Override
   public void run() {
      // The only work the helper thread does; initialize waits for it to finish.
      if (!disabled) {
         this.collectKeys();
      }
   }

   public CustomItemType$Title() {
   }

   static {
      if (!disabled) {
         // Created at class load, before any store, lookup or contains can run.
         cache = new HashMap();
      }
   }

   private static boolean contains(String key) {
      // When disabled, this reports every key as present, so _____6 takes the cached path and
      // lookup returns null.
      return !disabled ? cache.containsKey(key) : true;
   }
}
