package app.util.function;

// The lazy initializers of kotlin.Lazy: LazyKt.lazy takes any Supplier.
public interface Supplier<R> extends kotlin.jvm.functions.Function0<R> {
		R get();

		@Override
		default R invoke() {
				return get();
		}
}
