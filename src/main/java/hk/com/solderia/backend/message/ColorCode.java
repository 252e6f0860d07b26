package hk.com.solderia.backend.message;

import lombok.*;

@Getter
@RequiredArgsConstructor
public enum ColorCode {
    Red(0xFFE53935),
    Green(0xFF43A047),
    Blue(0xFF1E88E5),
    Orange(0xFFFB8C00),
    Purple(0xFF8E24AA),
    LightGray(0xFFEEEEEE);

    /**
     * The palette of the students' names in the contact list, by the student's index.
     */
    public static final ColorCode[] MessageContactColor = {Red, Green, Blue, Orange, Purple};

    private final int color;
}
