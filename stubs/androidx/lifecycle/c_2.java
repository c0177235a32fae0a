// Stand-in for AndroidX's lifecycle observer: onCreate, b (start), onResume, onPause, c (stop), onDestroy.
package androidx.lifecycle;

public interface c_2 {
    void onCreate();

    void b();

    void onResume();

    void onPause();

    void c();

    void onDestroy();
}
