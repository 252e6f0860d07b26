package hk.com.solderia.backend.message;

public enum ColorCode {
    Red(0xFFE53935),
    Green(0xFF43A047),
    Blue(0xFF1E88E5),
    Orange(0xFFFB8C00),
    Purple(0xFF8E24AA),
    LightGray(0xFFEEEEEE);

    public static final ColorCode[] MessageContactColor = {Red, Green, Blue, Orange, Purple};

    private final int color;

    ColorCode(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
