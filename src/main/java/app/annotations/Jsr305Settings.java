/*
 * Holds JSR-305 report-level settings: a global level, a migration level and a per-annotation
 * level map. It derives an all-ignored flag once, at construction. equals, hashCode and toString
 * cover the two levels and the map, so two settings with the same levels compare equal.
 */
package app.annotations;

import java.util.Map;

import sa.e_2;

public final class Jsr305Settings {
    /**
     * True only when both the global and the migration level are IGNORE; any other pair gives
     * false.
     */
    public final boolean allIgnored;
    public final ReportLevel globalLevel;
    public final ReportLevel migrationLevel;
    public final Map userDefinedLevelForSpecificAnnotation;

    public Jsr305Settings(ReportLevel globalJsr, ReportLevel migrationJsr) {
        // The per-annotation map is not a constructor argument; every instance made here takes
        // this same value from th.s_2.c.
        Map mapOf = th.s_2.c;
        this.globalLevel = globalJsr;
        this.migrationLevel = migrationJsr;
        this.userDefinedLevelForSpecificAnnotation = mapOf;
        this.allIgnored = globalJsr == ReportLevel.IGNORE && migrationJsr == ReportLevel.IGNORE;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Jsr305Settings)) {
            return false;
        }
        Jsr305Settings that = (Jsr305Settings) other;
        // The levels are enum constants, so reference comparison is enough; the map goes through
        // e_2.a.
        return this.globalLevel == that.globalLevel && this.migrationLevel == that.migrationLevel && e_2.a(this.userDefinedLevelForSpecificAnnotation, that.userDefinedLevelForSpecificAnnotation);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.globalLevel.hashCode() * 31;
        ReportLevel reportLevel = this.migrationLevel;
        // The migration level may be null and then counts as 0, so a null level hashes without
        // throwing.
        int hashCode2 = (hashCode + (reportLevel == null ? 0 : reportLevel.hashCode())) * 31;
        return this.userDefinedLevelForSpecificAnnotation.hashCode() + hashCode2;
    }

    @Override
    public final String toString() {
        return "Jsr305Settings(globalLevel=" + this.globalLevel + ", migrationLevel=" + this.migrationLevel + ", userDefinedLevelForSpecificAnnotation=" + this.userDefinedLevelForSpecificAnnotation + ")";
    }
}
