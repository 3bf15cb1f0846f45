// Stand-in for Luban (top.zibin.luban, not served): image compression before upload.
package top.zibin.luban;

/** Decides per path whether a file is compressed (true) or passed on as it is (false). */
public interface CompressionPredicate {
    boolean apply(String path);
}
