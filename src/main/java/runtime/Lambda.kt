package runtime

import java.io.Serializable

// Function object that knows how many parameters it takes.
public abstract class Lambda<out R>(public open val arity: Int) : FunctionBase<R>, Serializable {
    /**
     * The text form comes from Reflection, not the default class-and-hash form.
     */
    override fun toString(): String = Reflection.renderLambdaToString(this)
}
