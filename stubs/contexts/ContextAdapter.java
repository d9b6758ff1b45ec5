// Stand-in for Apache HttpClient's HttpClientContext (repackaged, R8-renamed): typed attributes over
// the app's HttpContext, reached through its getAttribute/setAttribute.
package contexts;

public final class ContextAdapter {
    public final Object context;

    private ContextAdapter(Object context) {
        this.context = context;
    }

    public static ContextAdapter adapt(Object context) {
        return new ContextAdapter(context);
    }

    public <T> T getAttribute(Class<T> type, String id) {
        try {
            Object value = context.getClass().getMethod("getAttribute", String.class).invoke(context, id);
            return type.isInstance(value) ? type.cast(value) : null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setAttribute(Object value, String id) {
        try {
            context.getClass().getMethod("setAttribute", Object.class, String.class).invoke(context, value, id);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
