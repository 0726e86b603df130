// Stands in for the B4A runtime library (class AbsObjectWrapper), which no registry serves.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
    private T object;

    public T getObject() { return object; }
    public void setObject(T object) { this.object = object; }

    @SuppressWarnings("unchecked")
    public static <T> AbsObjectWrapper<T> ConvertToWrapper(AbsObjectWrapper<T> wrapper, Object object) {
        wrapper.setObject((T) object);
        return wrapper;
    }
}
