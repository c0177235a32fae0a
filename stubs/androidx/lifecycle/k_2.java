// Stand-in for AndroidX's Lifecycle: a(observer) registers, and each event its owner reports is
// passed on to every registered observer.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class k_2 implements c_2 {
    private final List<c_2> observers = new ArrayList<>();

    public void a(c_2 observer) {
        observers.add(observer);
    }

    @Override
    public void onCreate() {
        observers.forEach(c_2::onCreate);
    }

    @Override
    public void b() {
        observers.forEach(c_2::b);
    }

    @Override
    public void onResume() {
        observers.forEach(c_2::onResume);
    }

    @Override
    public void onPause() {
        observers.forEach(c_2::onPause);
    }

    @Override
    public void c() {
        observers.forEach(c_2::c);
    }

    @Override
    public void onDestroy() {
        observers.forEach(c_2::onDestroy);
    }
}
