// Placeholder for the app's HTTP service module, which this part of the app does not hold; nothing here calls it.
package ba4.foxtarot1;

public class httputils2service {
}
