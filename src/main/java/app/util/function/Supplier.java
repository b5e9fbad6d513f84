package app.util.function;

public interface Supplier<R> {
		R get();
}
