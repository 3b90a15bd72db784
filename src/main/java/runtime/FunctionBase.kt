package runtime

// Base type of function objects; R is the result type.
public interface FunctionBase<out R>
