package roomdb;

import androidx.room.RoomOpenHelper;

/**
 * The open delegate's name for Room's schema validation result.
 */
public class SchemaValidationResult extends RoomOpenHelper.ValidationResult {
    public SchemaValidationResult(boolean isValid, String expectedFoundMsg) {
        super(isValid, expectedFoundMsg);
    }
}
