// Stands in for the B4A runtime library (interface B4AClass), which no registry serves.
package anywheresoftware.b4a;

public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass {
        public BA ba;
    }
}
