/*
 * Player is a persisted basketball player record that holds positions, eight skill ratings, energy
 * and injury state, contract terms and a link to its Team. It turns the skills into 40-99 ratings,
 * in-match skill values, and trade and lineup values. Two static weight tables feed these:
 * getBaseOfPositionability drives the ratings and getBaseOfPosition scales match values. Lineup
 * membership is not stored on the player; it is found by comparing this player with the Team's ten
 * starter and substitute slots, so most match and lineup methods need a team set through setTeam.
 * Match bonuses, the lineup random value and the MatchResult are per-player values kept outside
 * the persisted attributes.
 */
package com.welrimex.bm17.model.objects.crud;

import android.content.Context;

import com.welrimex.bm17.R;
import com.welrimex.bm17.model.core.ManagerMarket;
import com.welrimex.bm17.model.objects.other.Offer;
import com.welrimex.bm17.utils.BlankCommons;
import com.welrimex.bm17.utils.BlankDaoObject;
import com.welrimex.library.activities.BlankBaseActivity;
import com.welrimex.library.commons.BlankObj;
import com.welrimex.library.commons.BlankUtils;
import com.welrimex.library.dao.BlankDao;
import com.welrimex.library.dao.annotations.BlankTransient;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class Player extends BlankDaoObject {

    // --------------------------------------------------------------------------------------------
    // -- Attributes ------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------------------

    public String name;
    public String image;
    public Integer draft;
    public Integer age;
    /**
     * Kept in the range 1-11 when written through updatePotential.
     */
    public Integer potential;

    /**
     * Positions use the numbers 1-5 that getShortPosition maps to point guard, shooting guard,
     * small forward, power forward and center.
     */
    public Integer positionFirst;
    /**
     * A value of 0 marks no second position, which makes getShortPositions print only the first
     * one.
     */
    public Integer positionSecond;

    /**
     * Skill ids 1-8 follow this field order (physique = 1 ... free shot = 8) in getSkill,
     * updateSkill and both weight tables; updateSkill clamps them to 50-200.
     */
    public Integer skillPhysique;
    public Integer skillBlock;
    public Integer skillSteal;
    public Integer skillRebound;
    public Integer skillPass;
    public Integer skillShotInterior;
    public Integer skillShotExterior;
    public Integer skillShotFree;

    /**
     * Kept in the range 33-99 by updateStateEnergy, which keeps the energy modifier between -8 and
     * 0.
     */
    public Integer stateEnergy;
    public Integer stateInjury;

    public Integer salary;
    public Integer yearsContract;
    public Integer loyalty;

    public Integer yearsLeague;
    public Integer experience;

    public Integer skillAverage;

    private Team team;
    @BlankTransient
    public Team auxNewsTeam;

    @BlankTransient
    private List<Offer> offerList;

    // Hash de estructuras.
    @BlankTransient
    private MatchResult matchResult;
    /**
     * Cached random value for lineup ranking, drawn once and then shifted by 12 while the player
     * is or stops being a coach star.
     */
    @BlankTransient
    private Integer randomLineup;

    /**
     * Per-match bonuses added in getMatchSkill: defense to skills 1-4, attack to skills 5-8; they
     * read as 0 until set.
     */
    @BlankTransient
    private Integer matchBonoAttack;
    @BlankTransient
    private Integer matchBonoDefense;

    // --------------------------------------------------------------------------------------------
    // -- Constructores ---------------------------------------------------------------------------
    // --------------------------------------------------------------------------------------------

    public Player(Context context) {
        // The context is kept by the base class; getShortPosition uses it for string resources and
        // getLongPosition casts it to an activity.
        super(context);
    }

    // --------------------------------------------------------------------------------------------
    // -- Metodos Estaticos -----------------------------------------------------------------------
    // --------------------------------------------------------------------------------------------

    // Peso por posicion (1-5) de cada habilidad (1-8) y divisores de promedio (9-11).
    public static Integer getBaseOfPosition(int position, int skill) {
        // Used by getMatchSkill as a per-position weight in tenths, for example 15 makes a skill
        // count 1.5 times before minutes are applied.
        if (skill == 1) {
            if (1 == position) {
                return 10;
            } else if (2 == position) {
                return 10;
            } else if (3 == position) {
                return 11;
            } else if (4 == position) {
                return 12;
            } else if (5 == position) {
                return 14;
            }
        } else if (skill == 2) {
            if (1 == position) {
                return 3;
            } else if (2 == position) {
                return 5;
            } else if (3 == position) {
                return 10;
            } else if (4 == position) {
                return 14;
            } else if (5 == position) {
                return 15;
            }
        } else if (skill == 3) {
            if (1 == position) {
                return 14;
            } else if (2 == position) {
                return 12;
            } else if (3 == position) {
                return 11;
            } else if (4 == position) {
                return 6;
            } else if (5 == position) {
                return 5;
            }
        } else if (skill == 4) {
            if (1 == position) {
                return 9;
            } else if (2 == position) {
                return 9;
            } else if (3 == position) {
                return 11;
            } else if (4 == position) {
                return 13;
            } else if (5 == position) {
                return 14;
            }
        } else if (skill == 5) {
            if (1 == position) {
                return 17;
            } else if (2 == position) {
                return 15;
            } else if (3 == position) {
                return 12;
            } else if (4 == position) {
                return 10;
            } else if (5 == position) {
                return 9;
            }
        } else if (skill == 6) {
            if (1 == position) {
                return 4;
            } else if (2 == position) {
                return 8;
            } else if (3 == position) {
                return 11;
            } else if (4 == position) {
                return 15;
            } else if (5 == position) {
                return 18;
            }
        } else if (skill == 7) {
            if (1 == position) {
                return 15;
            } else if (2 == position) {
                return 14;
            } else if (3 == position) {
                return 11;
            } else if (4 == position) {
                return 8;
            } else if (5 == position) {
                return 6;
            }
        } else if (skill == 8) {
            if (1 == position) {
                return 11;
            } else if (2 == position) {
                return 11;
            } else if (3 == position) {
                return 11;
            } else if (4 == position) {
                return 11;
            } else if (5 == position) {
                return 11;
            }
        } else if (skill == 9) {
            // Rows 9-11 repeat the divisors of getBaseOfPositionability.
            if (1 == position) {
                return 33;
            } else if (2 == position) {
                return 33;
            } else if (3 == position) {
                return 40;
            } else if (4 == position) {
                return 44;
            } else if (5 == position) {
                return 47;
            }
        } else if (skill == 10) {
            if (1 == position) {
                return 49;
            } else if (2 == position) {
                return 48;
            } else if (3 == position) {
                return 41;
            } else if (4 == position) {
                return 37;
            } else if (5 == position) {
                return 34;
            }
        } else if (skill == 11) {
            if (1 == position) {
                return 81;
            } else if (2 == position) {
                return 81;
            } else if (3 == position) {
                return 81;
            } else if (4 == position) {
                return 81;
            } else if (5 == position) {
                return 81;
            }
        }
        // Reached for any position outside 1-5 or skill outside 1-11; callers that multiply by the
        // result will throw on the null.
        return null;
    }

    // Peso por posicion (1-5) de cada habilidad (1-8) y divisores de promedio (9-11).
    public static Integer getBaseOfPositionability(int position, int skill) {
        // Rows 1-4 weight the defense skills and rows 5-8 the attack skills; row 9 divides a
        // defense-only sum, row 10 an attack-only sum and row 11 the sum of both, as done in
        // getAverageForPosition.
        if (skill == 1) {
            if (1 == position) {
                return 10;
            } else if (2 == position) {
                return 10;
            } else if (3 == position) {
                return 11;
            } else if (4 == position) {
                return 12;
            } else if (5 == position) {
                return 13;
            }
        } else if (skill == 2) {
            if (1 == position) {
                return 4;
            } else if (2 == position) {
                return 5;
            } else if (3 == position) {
                return 9;
            } else if (4 == position) {
                return 13;
            } else if (5 == position) {
                return 14;
            }
        } else if (skill == 3) {
            if (1 == position) {
                return 11;
            } else if (2 == position) {
                return 10;
            } else if (3 == position) {
                return 10;
            } else if (4 == position) {
                return 5;
            } else if (5 == position) {
                return 5;
            }
        } else if (skill == 4) {
            if (1 == position) {
                return 11;
            } else if (2 == position) {
                return 11;
            } else if (3 == position) {
                return 13;
            } else if (4 == position) {
                return 15;
            } else if (5 == position) {
                return 16;
            }
        } else if (skill == 5) {
            if (1 == position) {
                return 12;
            } else if (2 == position) {
                return 11;
            } else if (3 == position) {
                return 9;
            } else if (4 == position) {
                return 8;
            } else if (5 == position) {
                return 5;
            }
        } else if (skill == 6) {
            if (1 == position) {
                return 12;
            } else if (2 == position) {
                return 13;
            } else if (3 == position) {
                return 13;
            } else if (4 == position) {
                return 15;
            } else if (5 == position) {
                return 20;
            }
        } else if (skill == 7) {
            if (1 == position) {
                return 16;
            } else if (2 == position) {
                return 16;
            } else if (3 == position) {
                return 12;
            } else if (4 == position) {
                return 8;
            } else if (5 == position) {
                return 1;
            }
        } else if (skill == 8) {
            if (1 == position) {
                return 9;
            } else if (2 == position) {
                return 9;
            } else if (3 == position) {
                return 9;
            } else if (4 == position) {
                return 9;
            } else if (5 == position) {
                return 9;
            }
        } else if (skill == 9) {
            if (1 == position) {
                return 33;
            } else if (2 == position) {
                return 33;
            } else if (3 == position) {
                return 40;
            } else if (4 == position) {
                return 44;
            } else if (5 == position) {
                return 47;
            }
        } else if (skill == 10) {
            if (1 == position) {
                return 49;
            } else if (2 == position) {
                return 48;
            } else if (3 == position) {
                return 41;
            } else if (4 == position) {
                return 37;
            } else if (5 == position) {
                return 34;
            }
        } else if (skill == 11) {
            if (1 == position) {
                return 81;
            } else if (2 == position) {
                return 81;
            } else if (3 == position) {
                return 81;
            } else if (4 == position) {
                return 81;
            } else if (5 == position) {
                return 81;
            }
        }
        return null;
    }

    /**
     * Shortens "First Last" to "F. Last"; a first token that already ends with a dot is kept whole
     * ("F. Last" stays as is), tokens after the second are dropped, and a single word comes back
     * unchanged.
     */
    public static String getShortName(String name) {
        String nameShort = ""; // initiate return
        // Null or empty input returns the empty string without tokenizing.
        if (!BlankUtils.isNullOrEmpty(name)) {
            // Crear StringTokenizer
            StringTokenizer st = new StringTokenizer(name, " ");
            // Obtener primer nombre (nombre)
            nameShort = st.nextToken();

            // Existe un segundo token (apellido)
            if (st.hasMoreTokens()) {
                String lastName = st.nextToken();
                // Existe punto en nameShort
                if (nameShort.endsWith(".")) {
                    nameShort += " " + lastName;
                }
                // Crear punto
                else {
                    // Only the first character of the first name is kept, so a one-letter first
                    // name gives the same result.
                    nameShort = nameShort.substring(0, 1) + ". " + lastName;
                }
            }
        }
        return nameShort;
    }

    // --------------------------------------------------------------------------------------------
    // -- Metodos Generarles ----------------------------------------------------------------------
    // --------------------------------------------------------------------------------------------
    
    /**
     * Calcula el valor de promedio para una posicion especifica, ya sea ataque, defensa, todas
     * o todas por su posicion.
     */
    public Integer getAverageForPosition(Integer position, boolean attack, boolean defense) {
        // Stays 0 for a null or 0 position, which the final clamps turn into 40.
        Double avg = 0d;
        if (position != null && position != 0) {
            // Skills de ataque.
            if (attack) {
                // Attack example for position 1 with pass 80, interior 70, exterior 90 and free
                // 75: 80*12 + 70*12 + 90*16 + 75*9 = 3915.
                avg += skillPass * getBaseOfPositionability(position, 5) +
                       skillShotInterior *
                       getBaseOfPositionability(position, 6) +
                       skillShotExterior *
                       getBaseOfPositionability(position, 7) +
                       skillShotFree *
                       getBaseOfPositionability(position, 8);
            }
            // Skills de defensa.
            if (defense) {
                avg += skillPhysique * getBaseOfPositionability(position, 1) +
                       skillBlock * getBaseOfPositionability(position, 2) +
                       skillSteal * getBaseOfPositionability(position, 3) +
                       skillRebound *
                       getBaseOfPositionability(position, 4);
            }

            // Todos los skills.
            if (attack && defense) {
                // Both groups, position 1 with every skill at 60: (60*49 + 60*36) / 81 = 62.96,
                // then / 0.75 = 83.95, then - 25 = 58.95.
                avg /= getBaseOfPositionability(position, 11);
            }
            // Solo los habilidades ataque o defensa.
            else {
                // Obtener posicion de habilidad del jugador.
                int basePositionability = getBaseOfPositionability(position,
                    attack ? 10 : 9);
                // For the attack example: 3915 / 49 = 79.9, / 0.75 = 106.5, - 25 = 81.5, which
                // sits inside the 40-99 bounds.
                avg /= basePositionability;
            }

            // Ajustar escala.
            avg /= 0.75;
            // Obtener promedio.
            avg -= 25d;
        }

        // Calculos finales.
        avg = avg > 99 ? 99 : avg;
        // The line above caps the average at 99. This line raises the rest, including the 0 for a
        // null or 0 position, to at least 40.
        avg = avg < 40 ? 40 : avg;
        // The double is converted here, so callers always get a value between 40 and 99.
        return BlankObj.toInteger(avg);
    }

    /**
     * Rates the player at the first position over all eight skills; a null positionFirst yields
     * 40.
     */
    public Integer getAverageSkillAll() {
        return (getAverageForPosition(positionFirst, Boolean.TRUE, Boolean.TRUE));
    }

    public Integer getAverageSkillAllByPosition(Integer position) {
        return (getAverageForPosition(position, Boolean.TRUE, Boolean.TRUE));
    }

    public Integer getAverageSkillAttack() {
        return (getAverageForPosition(positionFirst, Boolean.TRUE, Boolean.FALSE));
    }

    public Integer getAverageSkillDefense() {
        return (getAverageForPosition(positionFirst, Boolean.FALSE, Boolean.TRUE));
    }

    /**
     * True only for the five starter slots; a substitute or a player with no slot gets false. The
     * team must be set.
     */
    public boolean getLineupIsStarter() {
        return (equals(getTeam().getLineupStarterPointGuard()) ? true :
                equals(getTeam().getLineupStarterShootingGuard()) ? true :
                equals(getTeam().getLineupStarterSmallForward()) ? true :
                equals(getTeam().getLineupStarterPowerForward()) ? true :
                equals(getTeam().getLineupStarterCenter()) ? true : false);
    }

    /**
     * Slots are checked position by position, starter before substitute, and 0 means the player
     * holds no slot on the team.
     */
    public int getLineupPosition() {
        // Obtener position de jugador.
        int position = 0;
        if (equals(getTeam().getLineupStarterPointGuard()) ||
            equals(getTeam().getLineupSubstitutePointGuard())) {
            position = 1;
        } else if (equals(getTeam().getLineupStarterShootingGuard()) ||
                   equals(getTeam().getLineupSubstituteShootingGuard())) {
            position = 2;
        } else if (equals(getTeam().getLineupStarterSmallForward()) ||
                   equals(getTeam().getLineupSubstituteSmallForward())) {
            position = 3;
        } else if (equals(getTeam().getLineupStarterPowerForward()) ||
                   equals(getTeam().getLineupSubstitutePowerForward())) {
            position = 4;
        } else if (equals(getTeam().getLineupStarterCenter()) ||
                   equals(getTeam().getLineupSubstituteCenter())) {
            position = 5;
        }
        return position;
    }

    /**
     * Clears only the first matching slot, in the order starters 1-5 then substitutes 1-5; nothing
     * happens without a team.
     */
    public void getLineupRemove() {
        if (getTeam() != null) {
            if (equals(getTeam().getLineupStarterPointGuard())) {
                getTeam().setLineupStarterPointGuard(null);
            } else if (equals(getTeam().getLineupStarterShootingGuard())) {
                getTeam().setLineupStarterShootingGuard(null);
            } else if (equals(getTeam().getLineupStarterSmallForward())) {
                getTeam().setLineupStarterSmallForward(null);
            } else if (equals(getTeam().getLineupStarterPowerForward())) {
                getTeam().setLineupStarterPowerForward(null);
            } else if (equals(getTeam().getLineupStarterCenter())) {
                getTeam().setLineupStarterCenter(null);
            } else if (equals(getTeam().getLineupSubstitutePointGuard())) {
                getTeam().setLineupSubstitutePointGuard(null);
            } else if (equals(getTeam().getLineupSubstituteShootingGuard())) {
                getTeam().setLineupSubstituteShootingGuard(null);
            } else if (equals(getTeam().getLineupSubstituteSmallForward())) {
                getTeam().setLineupSubstituteSmallForward(null);
            } else if (equals(getTeam().getLineupSubstitutePowerForward())) {
                getTeam().setLineupSubstitutePowerForward(null);
            } else if (equals(getTeam().getLineupSubstituteCenter())) {
                getTeam().setLineupSubstituteCenter(null);
            }
        }
    }

    /**
     * The context must be a BlankBaseActivity, or the cast throws.
     */
    public String getLongPosition(Integer position) {
        return BlankCommons.getPositionNameLong((BlankBaseActivity) context, position);
    }

    /**
     * Lazily replaces null with 0 so callers can add the bonus without a null check.
     */
    public Integer getMatchBonoAttack() {
        if (matchBonoAttack == null) {
            matchBonoAttack = 0;
        }
        return matchBonoAttack;
    }

    public Integer getMatchBonoDefense() {
        if (matchBonoDefense == null) {
            matchBonoDefense = 0;
        }
        return matchBonoDefense;
    }

    /**
     * Built once and cached; the name and minutes reflect the lineup at that time until
     * setMatchResult replaces it. The label has the form "<short position>: <short name> <star
     * mark>".
     */
    public MatchResult getMatchResult() {
        if (matchResult == null) {
            matchResult = new MatchResult(context);
            matchResult.setPlayer(this);
            // Simulation.
            matchResult.name = getShortPosition(getLineupPosition()) + ": " + getShortName() + " " +
                               getStar();
            // Minutes come from the team for this slot and starter flag; a player without a team
            // throws here.
            matchResult.minutesPlayed = getTeam().getLineupPlayerMinutes(getLineupPosition(),
                getLineupIsStarter());
        }
        return matchResult;
    }

    /**
     * Returns the in-match value of skill 1-8. It starts from the raw skill plus the physique,
     * energy, position, star and match-bonus modifiers, then bends shot skills and scales by the
     * position weight and minutes played. The player must hold a lineup slot with a set team, or
     * the weight lookup gives null.
     */
    public Integer getMatchSkill(int skill) {
        // Obtener position de jugador.
        int position = getLineupPosition();
        // Agregar skill del jugador.
        boolean starter = getLineupIsStarter();
        // Minutes are looked up with the same slot and starter flag computed just above.
        Integer minutes = getTeam().getLineupPlayerMinutes(getLineupPosition(), getLineupIsStarter());
        // Starters lose one minute and substitutes gain one, plus getRandomValue(-3, 3) of
        // deviation, so a 30-minute starter can end anywhere around 26 to 32.
        int minutesAdd = (starter ? -1 : 1) + BlankUtils.getRandomValue(-3, 3);
        minutes += minutesAdd; // Desvio de minutos random.
        // Modificadores.
        int dValue = getSkill(skill);
        dValue += getModifierPhysique();
        dValue += getModifierEnergy();
        dValue += getModifierPosition(getLineupPosition());
        dValue += getModifierStar();
        // Agregar bono de juego
        if (skill <= 4) {
            dValue += getMatchBonoDefense();
        } else {
            dValue += getMatchBonoAttack();
        }

        // Modificacion temporal.
        // Tiro exterior.
        if (skill == 7) {
            // The threshold reads the raw skill, not the modified dValue. Example above 87 with
            // dValue 90: 90 / 3.33 = 27.03, (int) 117.03 = 117, minus 43 gives 74. Example at or
            // below 87 with dValue 80: 80 - 24.02 = 55.98, truncated to 55, plus 20 gives 75.
            if (getSkill(skill) > 87) {
                double divisor = dValue / 3.33;
                dValue = (int) (dValue + divisor) - 43;
            } else {
                double divisor = dValue / 3.33;
                dValue = (int) (dValue - divisor) + 20;
            }
        }
        // Tiro interior.
        if (skill == 6) {
            // Above 85 the value grows by about 30% plus 6, for example 90 becomes 123; otherwise
            // it shrinks by about 30% and adds 20, so 80 becomes 75.
            if (getSkill(skill) > 85) {
                double divisor = dValue / 3.33;
                dValue = (int) (dValue + divisor) + 6;
            } else {
                double divisor = dValue / 3.33;
                dValue = (int) (dValue - divisor) + 20;
            }
        }
        // Tiro libre.
        if (skill == 8) {
            // A free throw of 85 or below takes the first cut, and below 74 it also takes the
            // second. For example dValue 70 with raw 70: (int) (70 - 21.02) - 30 = 18, then (int)
            // (18 - 5.41) - 20 = -8.
            int valueFree = getSkill(skill);
            if (valueFree > 85) {
                double divisor = dValue / 3.33;
                dValue = (int) (dValue + divisor);
            } else {
                double divisor = dValue / 3.33;
                dValue = (int) (dValue - divisor) - 30;
            }
            if (valueFree < 74) {
                double divisor = dValue / 3.33;
                dValue = (int) (dValue - divisor) - 20;
            }
        }

        // Preparar valor final (48 minutos de partido).
        dValue = getBaseOfPosition(position, skill) * dValue / 10 * minutes / 48;
        // The last step is int arithmetic, evaluated left to right with truncation at each
        // division: for weight 15, dValue 74 and 30 minutes, 15*74 = 1110, /10 = 111, *30 = 3330,
        // /48 = 69.
        return dValue;
    }

    // MODIFIERS.
    public Integer getModifierEnergy() {
        // Calcular modificador.
        int add = (99 - stateEnergy) * -1;
        // Integer division truncates toward zero: energy 75 gives -24 / 8 = -3, energy 99 gives 0,
        // and the minimum energy 33 gives -66 / 8 = -8.
        return BlankObj.toInteger(add / 8);
    }

    public Integer getModifierPhysique() {
        // Integer division, so physique 120 adds 10 and 130 still adds 10.
        return BlankObj.toInteger(skillPhysique / 12);
    }

    public Integer getModifierPosition(Integer position) {
        // Calcular modificador.
        int add = 0;
        // No slot (null or 0) and the first position both cost nothing; positionFirst and
        // positionSecond must be non-null here because they are unboxed.
        if (position == null || position == 0 || position == positionFirst.intValue()) {
            add = 0;
        }
        // Segunda posicion.
        else if (position == positionSecond.intValue()) {
            // Playing the second position costs 2 points and any other position costs 7.
            add -= 2;
        }
        // Otra posicion.
        else {
            add -= 7;
        }
        return add;
    }

    public Integer getModifierStar() {
        // Star one or star two gets +9 when the other star is unset or out of the lineup (slot 0),
        // else +4. For a non-star: 0 when no star is set, -1 when both are set, and with exactly
        // one set, -1 for starters and 0 for others.
        return equals(getTeam().getCoachStarOne()) ?
               getTeam().getCoachStarTwo() == null ||
               getTeam().getCoachStarTwo().getLineupPosition() == 0
               ? 9
               : 4 :
               equals(getTeam().getCoachStarTwo()) ? getTeam().getCoachStarOne() == null ||
                                                     getTeam().getCoachStarOne().getLineupPosition() ==
                                                     0
                                                     ? 9
                                                     : 4 :
                       getTeam().getCoachStarOne() == null &&
                       getTeam().getCoachStarTwo() == null ? 0
                       : getTeam().getCoachStarOne() != null &&
                         getTeam().getCoachStarTwo() != null ? -1 :
                               getLineupIsStarter() ? -1 : 0;
    }

    // Offers.

    public List<Offer> getOfferList() {
        // Created empty on first access and then shared, so callers add offers to the returned
        // list itself.
        if (offerList == null) {
            offerList = new ArrayList<Offer>();
        }
        return (offerList);
    }

    public Boolean getPlayInCorrectPosition() {
        // True when the lineup slot matches either position; a player with no slot and no second
        // position compares 0 with 0 and also counts as correct.
        return ((getLineupPosition() != positionFirst &&
                 getLineupPosition() != positionSecond)
                ? Boolean.FALSE : Boolean.TRUE);
    }

    public Integer getRandomLineup() {
        // Inicializar random.
        if (randomLineup == null) {
            // Drawn once per player through getRandomValue(0, 3) and kept until setRandomLineup
            // changes it.
            randomLineup = BlankUtils.getRandomValue(0, 3);
        }
        // Modificar entrenador con articulo estrella (favorecerlo)
        if (randomLineup <= 3 && getTeam() != null &&
            (equals(getTeam().getCoachStarOne()) || equals(getTeam().getCoachStarTwo()))) {
            // The stored field itself changes. A star with 2 gets 14, later calls leave 14 while
            // the player stays a star, and once the player is no longer a star the next branch
            // takes it back to 2.
            randomLineup += 12;
        } else if (randomLineup > 3 && getTeam() != null &&
                   (!equals(getTeam().getCoachStarOne()) &&
                    !equals(getTeam().getCoachStarTwo()))) {
            // A value above 3 can only come from the star boost, so this undoes it.
            randomLineup -= 12;
        }
        return randomLineup;
    }

    public String getShortName() {
        return getShortName(name);
    }

    /**
     * @param position posicion (1-5)
     * @return nombre corto de la posicion, o vacio si no es valida
     */
    public String getShortPosition(Integer position) {
        // A null position throws on unboxing; any number outside 1-5 gives the empty string.
        return position == 1 ? context.getString(R.string.position_point_guard_short) :
               position == 2 ? context.getString(R.string.position_shooting_guard_short) :
               position == 3 ? context.getString(R.string.position_small_forward_short) :
               position == 4 ? context.getString(R.string.position_power_forward_short) :
               position == 5 ? context.getString(R.string.position_center_short) : "";
    }

    public String getShortPositions() {
        // positionSecond must be non-null because it is unboxed; 0 prints one code, otherwise the
        // two codes joined by "/".
        return positionSecond == 0 ? getShortPosition(positionFirst)
                                   : getShortPosition(positionFirst) +
                                     "/" + getShortPosition(positionSecond);
    }

    /**
     * Obtiene el valor de una habilidad de un jugador dependiendo del id.
     *
     * @param id id de la habilidad (1-8)
     */
    public Integer getSkill(int id) {
        // Any id outside 1-8 returns null.
        return (
                // Id - Skill.
                id == 1 ? skillPhysique :
                id == 2 ? skillBlock :
                id == 3 ? skillSteal :
                id == 4 ? skillRebound :
                id == 5 ? skillPass :
                id == 6 ? skillShotInterior :
                id == 7 ? skillShotExterior :
                id == 8 ? skillShotFree :
                null);
    }

    public String getStar() {
        // Returns "(+)" when the player is either coach star and "" otherwise; a set team is
        // required.
        return !equals(getTeam().getCoachStarOne()) && !equals(getTeam().getCoachStarTwo())
               ? "" : "(+)";
    }

    /**
     * Carga el equipo desde la BD si aun no esta cargado.
     */
    public Team getTeam() {
        // A null team is returned as is; loadById fills the existing object in place.
        if (team != null && team.isNotLoaded()) {
            BlankDao.loadById(team);
        }
        return team;
    }

    public Double getValue(Integer type) {
        // Value default.
        double value = getAverageSkillAll() + potential -
                       (age / 2) - 40;
        // Valor parabolico (conserva el signo).
        value = Math.abs(value) * value;
        // The parabola keeps the sign of the base. Example: average 80, potential 6 and age 27
        // give 80 + 6 - 13 - 40 = 33, then 33*33 = 1089, / 12 = 90.75, then - 10 = 80.75. A base
        // of -10 gives -100 / 12 - 10 = -18.33.
        value /= 12;
        value -= 10;

        // Value type trade.
        if (type != null && type == 1) {
            // Type 1 adds how far the overall rating lies from 80, which is 0 for an average of
            // 80.
            value += getAverageSkillAll() - 80;
        }
        // Favorecer jugadores jovenes y con potencial.
        else if (type != null && type == 3) {
            // Type 3 pays 2 per year under 25 and 2 per potential point over 5; age 27 with
            // potential 6 gives -4 + 2 = -2, so 80.75 becomes 78.75.
            value += (25 - age) * 2 + (potential - 5) * 2;
        }
        // Other types and null leave the base value unchanged.
        return value;
    }

    public Integer getValueLineup() {
        // Valoracion base del promedio general con modificadores.
        Integer value = getAverageSkillAll();
        // Agregar valor de modificadores generales.
        value += getModifierPhysique() + getModifierEnergy() + getRandomLineup();

        // Valores de potencial segun el estilo de juego del equipo.
        if (getTeam() == null || getTeam().type == 2) {
            // No team or team type 2 uses potential*2 minus age/2; age 27 with potential 6 adds 12
            // - 13 = -1. The random lineup value above can add up to 15 for a coach star.
            value += potential * 2 - BlankObj.toInteger(age / 2);
        } else if (getTeam().type == 1) {
            // Type 1 weights potential once and takes a third of the age.
            value += potential * 1 - BlankObj.toInteger(age / 3);
        } else if (getTeam().type == 3) {
            // Type 3 weights potential three times and takes the whole age; any other type adds
            // nothing here.
            value += potential * 3 - BlankObj.toInteger(age / 1);
        }
        return value;
    }

    public Double getValueMarket(Integer type) {
        // The market salary comes from ManagerMarket; a value of 0 leaves the value unchanged.
        double value = getValue(type);

        // Dependiendo los salarios en el mercado modificar el valor (% de salario)
        int salaryMarket = ManagerMarket.getSalary(this);
        if (salaryMarket != 0) {
            // Positive when the player earns less than the market level and negative when paid
            // above it.
            int add = salaryMarket - salary;
            // Integer division keeps only whole multiples. With market 1000 and 3 years, salary
            // 800 gives 3*200/1000 = 0 (no change), while salary 500 gives 1, so the value rises
            // by 10%.
            int operation = yearsContract * add / salaryMarket;
            // Obtener addicion del operativo.
            value += BlankObj.toInteger(Double.valueOf(value * operation / 10.0));
        }
        return value;
    }

    public void setLineupPosition(Integer position, Boolean starter) {
        // Guardar jugador en posicion. (Team)
        // Titular.
        if (starter) {
            // The slot is overwritten without clearing any slot the player already holds, so
            // getLineupRemove may be needed first. Positions outside 1-5 do nothing, and a null
            // starter flag throws on unboxing.
            if (position == 1) {
                getTeam().setLineupStarterPointGuard(this);
            } else if (position == 2) {
                getTeam().setLineupStarterShootingGuard(this);
            } else if (position == 3) {
                getTeam().setLineupStarterSmallForward(this);
            } else if (position == 4) {
                getTeam().setLineupStarterPowerForward(this);
            } else if (position == 5) {
                getTeam().setLineupStarterCenter(this);
            }
        }
        // Suplente.
        else {
            if (position == 1) {
                getTeam().setLineupSubstitutePointGuard(this);
            } else if (position == 2) {
                getTeam().setLineupSubstituteShootingGuard(this);
            } else if (position == 3) {
                getTeam().setLineupSubstituteSmallForward(this);
            } else if (position == 4) {
                getTeam().setLineupSubstitutePowerForward(this);
            } else if (position == 5) {
                getTeam().setLineupSubstituteCenter(this);
            }
        }
    }

    // Setter especial.

    public void setMatchBonoAttack(Integer matchBonoAttack) {
        this.matchBonoAttack = matchBonoAttack;
    }

    public void setMatchBonoDefense(Integer matchBonoDefense) {
        this.matchBonoDefense = matchBonoDefense;
    }

    public void setMatchResult(MatchResult matchResult) {
        this.matchResult = matchResult;
    }

    public void setRandomLineup(Integer randomLineup) {
        this.randomLineup = randomLineup;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    @Override
    public String toString() {
        // Reads the fields directly, so a null name or age prints as "null".
        String info = name + ", age: " + age;
        info += ", stateInjury: " + stateInjury;
        info += ", stateEnergy: " + stateEnergy;
        // The overall rating is recomputed on each call and is 40 when positionFirst is null.
        int skillAverage = getAverageSkillAll();
        info += ", average: " + skillAverage;
        return (info);
    }

    public void updatePotential(Integer potential) {
        // Limite: <1.
        if (potential < 1) {
            // Out-of-range input is clamped rather than rejected, so for example 0 becomes 1 and
            // 14 becomes 11.
            this.potential = 1;
        }
        // Limite: >11.
        else if (potential > 11) {
            this.potential = 11;
        } else {
            this.potential = potential;
        }
    }

    public void updateSkill(int skill, Integer value) {
        // Limite: <50.
        if (value < 50) {
            // Clamped to 50-200 before assignment: 30 becomes 50 and 250 becomes 200.
            value = 50;
        }
        // Limite: >200.
        else if (value > 200) {
            value = 200;
        }
        // Asignar el valor a skill.
        // id - skill
        if (skill == 1) {
            // A skill id outside 1-8 changes no field.
            skillPhysique = value;
        } else if (skill == 2) {
            skillBlock = value;
        } else if (skill == 3) {
            skillSteal = value;
        } else if (skill == 4) {
            skillRebound = value;
        } else if (skill == 5) {
            skillPass = value;
        } else if (skill == 6) {
            skillShotInterior = value;
        } else if (skill == 7) {
            skillShotExterior = value;
        } else if (skill == 8) {
            skillShotFree = value;
        }
    }

    /**
     * Clamped to 33-99, so for example 120 is stored as 99 and 10 as 33.
     */
    public void updateStateEnergy(Integer stateEnergy) {
        // Limite: >99.
        if (stateEnergy > 99) {
            this.stateEnergy = 99;
        }
        // Limite: <33.
        else if (stateEnergy < 33) {
            this.stateEnergy = 33;
        }
        // Valor intermedio.
        else {
            this.stateEnergy = stateEnergy;
        }
    }
}
