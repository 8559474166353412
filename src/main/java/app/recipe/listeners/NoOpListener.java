package app.recipe.listeners;

/**
 * The action passed to the constructor is neither stored nor used.
 */
public final class NoOpListener implements d.s.v.c_2.b_2 {

    public NoOpListener(f.l.a.a action) {
    }
}
