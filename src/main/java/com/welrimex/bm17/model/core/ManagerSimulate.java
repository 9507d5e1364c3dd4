/*
 * Simulates a matchday of basketball-style matches and turns each lineup into box-score
 * statistics, a final score, quarter splits and standings updates. playMatchday passes each match
 * to playMatch, which first calls validateTeams. For league and playoff matches it then runs
 * autoLineupAndBonos, and after that the per-player passes/steals/rebounds/blocks/fouls step, the
 * per-player shots, points and development step, the score adjustment in recalculatePoints, and
 * finally finish. These steps share state through the Match lineup bonus fields, each player's
 * MatchResult and each team's MatchResult, so the order matters: team totals of passes, rebounds,
 * fouls and blocks must exist before shots are counted, and recalculatePoints must store the
 * pre-overtime totals before finish reads them.
 */
package com.welrimex.bm17.model.core;

import com.welrimex.bm17.R;
import com.welrimex.bm17.activities.fragments.FragmentAchievements;
import com.welrimex.bm17.model.objects.crud.Game;
import com.welrimex.bm17.model.objects.crud.League;
import com.welrimex.bm17.model.objects.crud.Match;
import com.welrimex.bm17.model.objects.crud.MatchResult;
import com.welrimex.bm17.model.objects.crud.Player;
import com.welrimex.bm17.model.objects.crud.Team;
import com.welrimex.bm17.model.objects.crud.Winner;
import com.welrimex.bm17.model.objects.other.MatchdayMatches;
import com.welrimex.library.commons.BlankObj;
import com.welrimex.library.commons.BlankPreferences;
import com.welrimex.library.commons.BlankUtils;
import com.welrimex.library.dao.BlankDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no state of its own: every method is static and works only on the Game and Match passed
 * in, and only playMatchday is public.
 */
public class ManagerSimulate {

    /** Modifica las alineaciones y calcula el bono por la alineacion */
    private static boolean autoLineupAndBonos(Match match) {

        // Calcular las alineaciones automaticas si es necesario
        if (
                // Las alineaciones son automaticas o...
                match.getTeamLocal().autoLineup ||
                // La formacion no es correcta
                !ManagerLineup.isCorrect(match.getTeamLocal())
                ) {
            // The automatic lineup is rebuilt when the team's autoLineup flag is set or when
            // ManagerLineup.isCorrect rejects the current one, and the team is saved right away so
            // that the rebuilt lineup is stored.
            ManagerLineup.auto(match.getTeamLocal());
            match.getTeamLocal().save();
        }
        if (
                // Las alineaciones son automaticas o...
                match.getTeamVisitor().autoLineup ||
                // La formacion no es correcta
                !ManagerLineup.isCorrect(match.getTeamVisitor())
                ) {
            // Same rule for the visitor side, checked on its own, so one team can keep a manual
            // lineup while the other is rebuilt.
            ManagerLineup.auto(match.getTeamVisitor());
            match.getTeamVisitor().save();
        }

        // Comprobar si la alineacion esta correcta
        boolean lineupCorrect =
                match.getTeamLocal().getStarters().size() == 5 && match.getTeamLocal().getSubstitutes().size() == 5 &&
                match.getTeamVisitor().getStarters().size() == 5 && match.getTeamVisitor().getSubstitutes().size() == 5;
        // Every loop below indexes slots 0 to 4 of both starters and substitutes, so the bonuses
        // are only computed when each side has exactly five of each; otherwise the method returns
        // false and playMatch skips the rest of the simulation for this match.
        if (lineupCorrect) {

            // Estilo de juego del la plantilla
            if (match.getTeamLocal() != null && match.getTeamLocal().getCoach() != null) {
                // The coach's techDev moves attack and defense in opposite directions, e.g.
                // techDev 2 gives attack +2 and defense -2. Only the local coach is tested for
                // null, so when the local team has no coach the else branch sets all four bonuses
                // of both sides to 0.
                match.localLineupBonoAttack = match.getTeamLocal().getCoach().techDev;
                match.localLineupBonoDefense = match.getTeamLocal().getCoach().techDev * -1;
                match.visitorLineupBonoAttack = match.getTeamVisitor().getCoach() == null ? 0 : match.getTeamVisitor().getCoach().techDev;
                match.visitorLineupBonoDefense = match.getTeamVisitor().getCoach() == null ? 0 : match.getTeamVisitor().getCoach().techDev * -1;
            }
            else {
                match.localLineupBonoAttack = 0;
                match.localLineupBonoDefense = 0;
                match.visitorLineupBonoAttack = 0;
                match.visitorLineupBonoDefense = 0;
            }

            // Bono de la alineacion: ataque, defensa, edad y estrellas
            int localAttack = 0;
            int localDefense = 0;
            int visitorAttack = 0;
            int visitorDefense = 0;
            int localAge = 0;
            int visitorAge = 0;
            int localStarts = 0;
            int visitorStarts = 0;
            int index;
            // Each slot adds the starter's value plus a third of the substitute's value, using
            // integer division; for example, a starter attack of 80 and a substitute attack of 70
            // add 80 + 23 = 103 to the side's total.
            for (index = 0; index < 5; index++) {

                // Ataque y defensa
                localAttack = localAttack + match.getTeamLocal().getStarters().get(index).getAverageSkillAttack() + (match.getTeamLocal().getSubstitutes().get(index).getAverageSkillAttack()/3);
                localDefense = localDefense + match.getTeamLocal().getStarters().get(index).getAverageSkillDefense() + (match.getTeamLocal().getSubstitutes().get(index).getAverageSkillDefense()/3);
                visitorAttack = visitorAttack + match.getTeamVisitor().getStarters().get(index).getAverageSkillAttack() + (match.getTeamVisitor().getSubstitutes().get(index).getAverageSkillAttack()/3);
                visitorDefense = visitorDefense + match.getTeamVisitor().getStarters().get(index).getAverageSkillDefense() + (match.getTeamVisitor().getSubstitutes().get(index).getAverageSkillDefense()/3);

                // Edad
                localAge = localAge + match.getTeamLocal().getStarters().get(index).age + (match.getTeamLocal().getSubstitutes().get(index).age/3);
                visitorAge = visitorAge + match.getTeamVisitor().getStarters().get(index).age + (match.getTeamVisitor().getSubstitutes().get(index).age/3);

                // Estrellas
                if (match.getTeamLocal().getStarters().get(index).getAverageSkillAll() >= 90) {
                    // A starter whose overall average is at least 90 counts as a star. The first
                    // star gives +1 attack, the second gives +1 defense only before matchday 167,
                    // and any further stars give nothing.
                    localStarts++;
                    if (localStarts == 1)
                        match.localLineupBonoAttack++;
                    else if (localStarts == 2 && match.matchday < 167)
                        match.localLineupBonoDefense++;
                }
                if (match.getTeamVisitor().getStarters().get(index).getAverageSkillAll() >= 90) {
                    visitorStarts++;
                    if (visitorStarts == 1)
                        match.visitorLineupBonoAttack++;
                    else if (visitorStarts == 2 && match.matchday < 167)
                        match.visitorLineupBonoDefense++;
                }
            }

            // Bono de la alineacion para los playoffs: clasificacion y edad
            if (match.matchday >= 167) {
                // From matchday 167 on, the side with the better or equal playoffsPosition,
                // meaning the lower or equal number, gains half the position gap in both attack
                // and defense. For example, positions 1 and 8 give (8 - 1) / 2 = 3, and equal
                // positions give the local side 0.
                if (match.getTeamLocal().getLeague().playoffsPosition <= match.getTeamVisitor().getLeague().playoffsPosition) {
                    match.localLineupBonoAttack = match.localLineupBonoAttack + BlankObj.toInteger((match.getTeamVisitor().getLeague().playoffsPosition - match.getTeamLocal().getLeague().playoffsPosition)/2);
                    match.localLineupBonoDefense = match.localLineupBonoDefense + BlankObj.toInteger((match.getTeamVisitor().getLeague().playoffsPosition - match.getTeamLocal().getLeague().playoffsPosition)/2);
                }
                else  {
                    match.visitorLineupBonoAttack = match.visitorLineupBonoAttack + BlankObj.toInteger((match.getTeamLocal().getLeague().playoffsPosition - match.getTeamVisitor().getLeague().playoffsPosition)/2);
                    match.visitorLineupBonoDefense = match.visitorLineupBonoDefense + BlankObj.toInteger((match.getTeamLocal().getLeague().playoffsPosition - match.getTeamVisitor().getLeague().playoffsPosition)/2);
                }
                // The side whose weighted age total is higher gains +1 defense in the playoffs,
                // and a tie goes to the local side.
                if (localAge >= visitorAge)
                    match.localLineupBonoDefense++;
                else
                    match.visitorLineupBonoDefense++;
            }

            // Bono de la alineacion razon entre ataque y defensa (mejor valoracion conjunta: ataque + defensa)
            if (localAttack + localDefense < visitorAttack + visitorDefense) {
                // Here the local side has the smaller attack+defense sum. It gets a centred draw
                // between -3 and 3, while the stronger visitor gets a draw leaning negative that
                // leans further as the gap grows. For example, sums of 700 and 750 differ by more
                // than 40, so the visitor gets a draw between -6 and 0.
                match.localLineupBonoAttack = match.localLineupBonoAttack + BlankUtils.getRandomValue(-3, 3);
                match.localLineupBonoDefense = match.localLineupBonoDefense + BlankUtils.getRandomValue(-3, 3);
                if (localAttack + localDefense + 40 < visitorAttack + visitorDefense) {
                    match.visitorLineupBonoAttack = match.visitorLineupBonoAttack + BlankUtils.getRandomValue(-6, 0);
                    match.visitorLineupBonoDefense = match.visitorLineupBonoDefense + BlankUtils.getRandomValue(-6, 0);
                }
                else if (localAttack + localDefense + 20 < visitorAttack + visitorDefense) {
                    match.visitorLineupBonoAttack = match.visitorLineupBonoAttack + BlankUtils.getRandomValue(-5, 1);
                    match.visitorLineupBonoDefense = match.visitorLineupBonoDefense + BlankUtils.getRandomValue(-5, 1);
                }
                else {
                    match.visitorLineupBonoAttack = match.visitorLineupBonoAttack + BlankUtils.getRandomValue(-4, 2);
                    match.visitorLineupBonoDefense = match.visitorLineupBonoDefense + BlankUtils.getRandomValue(-4, 2);
                }
            }
            else {
                // With equal or higher local sums the handicap moves to the local side, with wider
                // cut-offs of 45 and 25 instead of 40 and 20. Equal sums land here and take the -4
                // to 2 draw.
                if (localAttack + localDefense > visitorAttack + visitorDefense + 45) {
                    match.localLineupBonoAttack = match.localLineupBonoAttack + BlankUtils.getRandomValue(-6, 0);
                    match.localLineupBonoDefense = match.localLineupBonoDefense + BlankUtils.getRandomValue(-6, 0);
                }
                else if (localAttack + localDefense > visitorAttack + visitorDefense + 25) {
                    match.localLineupBonoAttack = match.localLineupBonoAttack + BlankUtils.getRandomValue(-5, 1);
                    match.localLineupBonoDefense = match.localLineupBonoDefense + BlankUtils.getRandomValue(-5, 1);
                }
                else {
                    match.localLineupBonoAttack = match.localLineupBonoAttack + BlankUtils.getRandomValue(-4, 2);
                    match.localLineupBonoDefense = match.localLineupBonoDefense + BlankUtils.getRandomValue(-4, 2);
                }
                match.visitorLineupBonoAttack = match.visitorLineupBonoAttack + BlankUtils.getRandomValue(-3, 3);
                match.visitorLineupBonoDefense = match.visitorLineupBonoDefense + BlankUtils.getRandomValue(-3, 3);
            }

            // Bono de la alineacion EXTRA: depende de la defensa de los equipos. La defensa afecta mas al ataque
            if (localDefense > visitorDefense) {
                // The side with the weaker raw defense loses 1 to 3 attack. For example, local
                // defense 425 against visitor defense 400 is more than 20 but not more than 30
                // ahead, so the visitor loses 2.
                match.visitorLineupBonoAttack = match.visitorLineupBonoAttack - (localDefense > (visitorDefense + 30) ? 3 : localDefense > (visitorDefense + 20) ? 2 : 1);
            }
            else {
                // When the defenses are equal, the local side is the one penalised: neither
                // cut-off holds, so it loses 1 attack.
                match.localLineupBonoAttack = match.localLineupBonoAttack - ((localDefense + 30) < visitorDefense ? 3 : (localDefense + 20) < visitorDefense ? 2 : 1) ;
            }

            // Reaching here tells playMatch that the lineups are usable and the simulation can go
            // on.
            return true;
        }
        else
            return false;
    }

    /** Calcula los datos para los jugadores titulares y suplentes: pases, robos, rebotes, tapones y faltas */
    private static void calculatePassesStealsReboundsBlocksFoulsMade(Game game, Match match) {
        // Players are paired by slot, local starter i with visitor starter i and local substitute
        // i with visitor substitute i, and each pair's stats are drawn against each other.
        for (int index = 0; index < 5; index++) {
            calculatePassesStealsReboundsBlocksFoulsMade(game, match, match.getTeamLocal().getStarters().get(index), match.getTeamVisitor().getStarters().get(index));
            calculatePassesStealsReboundsBlocksFoulsMade(game, match, match.getTeamLocal().getSubstitutes().get(index), match.getTeamVisitor().getSubstitutes().get(index));
        }
    }

    /** Calcula los datos para los jugadores: pases, robos, rebotes, tapones y faltas */
    private static void calculatePassesStealsReboundsBlocksFoulsMade(Game game, Match match, Player localPlayer, Player visitorPlayer) {

        // Bonos de juego de los equipos
        localPlayer.setMatchBonoAttack(match.localLineupBonoAttack);
        // The team lineup bonuses are copied onto every player of that side;
        // recalculatePointsPlayer later reads the attack bonus back through getMatchBonoAttack.
        localPlayer.setMatchBonoDefense(match.localLineupBonoDefense);
        visitorPlayer.setMatchBonoAttack(match.visitorLineupBonoAttack);
        visitorPlayer.setMatchBonoDefense(match.visitorLineupBonoDefense);

        // Resultado del partido
        localPlayer.setMatchResult(null);
        // Both players' results are reset before use, and the lines below set the fresh result's
        // match and side.
        visitorPlayer.setMatchResult(null);
        localPlayer.getMatchResult().setMatch(match);
        visitorPlayer.getMatchResult().setMatch(match);
        localPlayer.getMatchResult().isLocal = true;
        visitorPlayer.getMatchResult().isLocal = false;
        // In type 3 matches, which validateTeams routes to the all-star simulations, a name
        // containing "(+)" loses its last three characters; for example, "Name(+)" becomes "Name".
        if (match.type == 3) {
            if (localPlayer.getMatchResult().name.contains("(+)"))
                localPlayer.getMatchResult().name = localPlayer.getMatchResult().name.substring(0, localPlayer.getMatchResult().name.length() - 3);
            if (visitorPlayer.getMatchResult().name.contains("(+)"))
                visitorPlayer.getMatchResult().name = visitorPlayer.getMatchResult().name.substring(0, visitorPlayer.getMatchResult().name.length() - 3);
        }
        // The result objects themselves go into the game's save lists, so the statistics assigned
        // further down in this method are carried in those list entries too.
        localPlayer.save();
        visitorPlayer.save();
        game.getSaveMatchResultLocalList().add(localPlayer.getMatchResult());
        game.getSaveMatchResultVisitorList().add(visitorPlayer.getMatchResult());

        // Pases
        localPlayer.getMatchResult().passesAll = BlankUtils.getRandomValue((localPlayer.getMatchSkill(5)/(16-(localPlayer.getMatchResult().minutesPlayed/30))), (localPlayer.getMatchSkill(5)/(7-(localPlayer.getMatchResult().minutesPlayed/30))));
        visitorPlayer.getMatchResult().passesAll = BlankUtils.getRandomValue((visitorPlayer.getMatchSkill(5)/(16-(visitorPlayer.getMatchResult().minutesPlayed/30))), (visitorPlayer.getMatchSkill(5)/(7-(visitorPlayer.getMatchResult().minutesPlayed/30))));

        // Robos
        localPlayer.getMatchResult().steals = BlankUtils.getRandomValue((visitorPlayer.getMatchSkill(3)/35), (visitorPlayer.getMatchSkill(3)/22));
        visitorPlayer.getMatchResult().steals = BlankUtils.getRandomValue((localPlayer.getMatchSkill(3)/35), (localPlayer.getMatchSkill(3)/22));

        // Pases buenos
        localPlayer.getMatchResult().passesOk = localPlayer.getMatchResult().passesAll - visitorPlayer.getMatchResult().steals - (localPlayer.getMatchResult().minutesPlayed/20);
        visitorPlayer.getMatchResult().passesOk = visitorPlayer.getMatchResult().passesAll - localPlayer.getMatchResult().steals - (visitorPlayer.getMatchResult().minutesPlayed/20);

        // Rebotes
        localPlayer.getMatchResult().rebounds = BlankUtils.getRandomValue((localPlayer.getMatchSkill(4)/15), (localPlayer.getMatchSkill(4)/6));
        visitorPlayer.getMatchResult().rebounds = BlankUtils.getRandomValue((visitorPlayer.getMatchSkill(4)/15), (visitorPlayer.getMatchSkill(4)/6));

        // Tapones
        localPlayer.getMatchResult().blocks = BlankUtils.getRandomValue((localPlayer.getMatchSkill(2)/38), (localPlayer.getMatchSkill(2)/16));
        visitorPlayer.getMatchResult().blocks = BlankUtils.getRandomValue((visitorPlayer.getMatchSkill(2)/38), (visitorPlayer.getMatchSkill(2)/16));

        // Faltas
        localPlayer.getMatchResult().foulsMade = BlankUtils.getRandomValueGauss(0, 6, BlankObj.toInteger(localPlayer.stateEnergy/(21+localPlayer.getMatchResult().minutesPlayed)) + 1, 1);
        visitorPlayer.getMatchResult().foulsMade = BlankUtils.getRandomValueGauss(0, 6, BlankObj.toInteger(visitorPlayer.stateEnergy/(21+visitorPlayer.getMatchResult().minutesPlayed)) + 1, 1);
    }

    /** Calcula los datos para los jugadores titulares y suplentes: puntos, energia y desarrollo de atributos */
    private static void calculatePointsEnergyDevelopment(Game game, Match match) {

        // Inicializar los resultados
        match.getTeamLocal().setMatchResult(null);
        // Both team results are cleared and initialised before the per-player totals are added
        // into them, so a replayed match does not stack on old totals.
        match.getTeamLocal().getMatchResult().init();
        match.getTeamVisitor().setMatchResult(null);
        match.getTeamVisitor().getMatchResult().init();

        // Recorrer todos los jugadores de la alineacion (titulares y suplentes)
        for (int index = 0; index < 5; index++) {

            // Calcular los resultados de los equipos
            match.getTeamLocal().getMatchResult().passesOk = match.getTeamLocal().getMatchResult().passesOk + match.getTeamLocal().getStarters().get(index).getMatchResult().passesOk + match.getTeamLocal().getSubstitutes().get(index).getMatchResult().passesOk;
            match.getTeamLocal().getMatchResult().rebounds = match.getTeamLocal().getMatchResult().rebounds + match.getTeamLocal().getStarters().get(index).getMatchResult().rebounds + match.getTeamLocal().getSubstitutes().get(index).getMatchResult().rebounds;
            match.getTeamLocal().getMatchResult().foulsMade = match.getTeamLocal().getMatchResult().foulsMade + match.getTeamLocal().getStarters().get(index).getMatchResult().foulsMade + match.getTeamLocal().getSubstitutes().get(index).getMatchResult().foulsMade;
            match.getTeamLocal().getMatchResult().blocks = match.getTeamLocal().getMatchResult().blocks + match.getTeamLocal().getStarters().get(index).getMatchResult().blocks + match.getTeamLocal().getSubstitutes().get(index).getMatchResult().blocks;
            match.getTeamVisitor().getMatchResult().passesOk = match.getTeamVisitor().getMatchResult().passesOk + match.getTeamVisitor().getStarters().get(index).getMatchResult().passesOk + match.getTeamVisitor().getSubstitutes().get(index).getMatchResult().passesOk;
            match.getTeamVisitor().getMatchResult().rebounds = match.getTeamVisitor().getMatchResult().rebounds + match.getTeamVisitor().getStarters().get(index).getMatchResult().rebounds + match.getTeamVisitor().getSubstitutes().get(index).getMatchResult().rebounds;
            match.getTeamVisitor().getMatchResult().foulsMade = match.getTeamVisitor().getMatchResult().foulsMade + match.getTeamVisitor().getStarters().get(index).getMatchResult().foulsMade + match.getTeamVisitor().getSubstitutes().get(index).getMatchResult().foulsMade;
            match.getTeamVisitor().getMatchResult().blocks = match.getTeamVisitor().getMatchResult().blocks + match.getTeamVisitor().getStarters().get(index).getMatchResult().blocks + match.getTeamVisitor().getSubstitutes().get(index).getMatchResult().blocks;
        }

        // Calcular los puntos, energia y desarrollo de los jugadores
        for (int index = 0; index < 5; index++) {
            // All team totals of passes, rebounds, fouls and blocks are complete before this loop,
            // because each call reads its own team's totals and the opponent's. Each call also
            // adds the player's made shots into its own team result.
            ManagerSimulate.calculatePointsEnergyDevelopment(game, match.getTeamLocal().getStarters().get(index), match.getTeamVisitor().getStarters().get(index), match.getTeamLocal().getMatchResult(), match.getTeamVisitor().getMatchResult());
            ManagerSimulate.calculatePointsEnergyDevelopment(game, match.getTeamLocal().getSubstitutes().get(index), match.getTeamVisitor().getSubstitutes().get(index), match.getTeamLocal().getMatchResult(), match.getTeamVisitor().getMatchResult());
            ManagerSimulate.calculatePointsEnergyDevelopment(game, match.getTeamVisitor().getStarters().get(index), match.getTeamLocal().getStarters().get(index), match.getTeamVisitor().getMatchResult(), match.getTeamLocal().getMatchResult());
            ManagerSimulate.calculatePointsEnergyDevelopment(game, match.getTeamVisitor().getSubstitutes().get(index), match.getTeamLocal().getSubstitutes().get(index), match.getTeamVisitor().getMatchResult(), match.getTeamLocal().getMatchResult());
        }

        // Los jugadores que no han sido titulares o suplentes se desarrollan sin minutos jugados
        for (Player player : match.getTeamLocal().getRest()) {
            // Players outside the ten lineup slots still go through development, with 0 minutes
            // and a rating of 0.0.
            ManagerDevelopment.player(game, player, 0, 0.0);
        }
        for (Player player : match.getTeamVisitor().getRest()) {
            ManagerDevelopment.player(game, player, 0, 0.0);
        }
    }

    /** Calcula los datos para un jugador: puntos, energia y desarrollo de atributos */
    private static void calculatePointsEnergyDevelopment(Game game, Player player, Player playerOponent, MatchResult matchResultTeam, MatchResult matchResultOpponent) {

        // Media de los atributos del oponente que intentan evitar que los lanzamientos sean ok (2:tapones 3:robos 4:rebotes)
        int playerOponentAverageExterior = (playerOponent.getMatchSkill(1) + playerOponent.getMatchSkill(2) + playerOponent.getMatchSkill(4))/3;
        // These opponent averages are subtracted from made interior and exterior shots further
        // down, so stronger opponents lower the number of made shots.
        int playerOponentAverageInterior = (playerOponent.getMatchSkill(1) + playerOponent.getMatchSkill(2) + playerOponent.getMatchSkill(3))/3;

        // Calcular los puntos; 6=interior 7=exterior 8=tiro libre
        int starterBonus = (player.getLineupIsStarter() ? 10 : -30);
        // A starter's upper bound is skill + 10 and a substitute's is skill - 30. For a starter
        // with skill 6 at 70 and an inner draw of 42, the range is 56 to 80, and the -26 to -9
        // offset then pulls the result down.
        int pointsInterior = BlankUtils.getRandomValue(((BlankUtils.getRandomValue(35,50) + player.getMatchSkill(6))/2), (player.getMatchSkill(6)+starterBonus)) + BlankUtils.getRandomValue(-26, -9);
        // Adding (skill + skill)/2 is the same as adding the skill once, so the double and triple
        // lower bounds differ only in the offsets added afterwards.
        int pointsExteriorDouble = BlankUtils.getRandomValue(((BlankUtils.getRandomValue(53,80) + (player.getMatchSkill(7) + player.getMatchSkill(7))/2)/2), (player.getMatchSkill(7)+starterBonus)) + BlankUtils.getRandomValue(0, 11);
        int pointsExteriorTriple = BlankUtils.getRandomValue(((BlankUtils.getRandomValue(53,80) + player.getMatchSkill(7))/2), (player.getMatchSkill(7) + starterBonus)) + BlankUtils.getRandomValue(-12, 20);
        // Each shooting figure is floored at 20, so the attempt ranges below never start from a
        // smaller base; for example, 20/23 gives a lower bound of 0 interior attempts.
        pointsInterior = (pointsInterior < 20 ? 20 : pointsInterior);
        pointsExteriorDouble = (pointsExteriorDouble < 20 ? 20 : pointsExteriorDouble);
        pointsExteriorTriple = (pointsExteriorTriple < 20 ? 20 : pointsExteriorTriple);

        // Lanzamientos todos
        int skillFree = (player.getMatchSkill(6) + player.getMatchSkill(8))/2;
        player.getMatchResult().shotsFreeAll = BlankUtils.getRandomValue((skillFree/44), (skillFree/9));
        player.getMatchResult().shotsInteriorAll = BlankUtils.getRandomValue((pointsInterior/23), (pointsInterior/10));
        player.getMatchResult().shotsExteriorDoubleAll = BlankUtils.getRandomValue((pointsExteriorDouble/17), (pointsExteriorDouble/8));
        player.getMatchResult().shotsExteriorTripleAll = BlankUtils.getRandomValue((pointsExteriorTriple/23), (pointsExteriorTriple/10));
        // Every 10 fouls by the opponent team add one free throw; for example, 25 fouls add 2.
        player.getMatchResult().shotsFreeAll = player.getMatchResult().shotsFreeAll + matchResultOpponent.foulsMade/10;

        // Lanzamientos a favor por pases, faltas del oponente, rebotes, coach
        player.getMatchResult().shotsInteriorAll = player.getMatchResult().shotsInteriorAll + BlankObj.toInteger(((player.getTeam().getCoach() == null ? 40 : player.getTeam().getCoach().currentShotIntPercent)) * (matchResultTeam.passesOk + matchResultTeam.rebounds - (matchResultOpponent.blocks * 4)) / 1000);
        player.getMatchResult().shotsExteriorDoubleAll = player.getMatchResult().shotsExteriorDoubleAll + BlankObj.toInteger((100 - (player.getTeam().getCoach() == null ? 40 : player.getTeam().getCoach().currentShotIntPercent)) * (100 - (player.getTeam().getCoach() == null ? 40 : player.getTeam().getCoach().currentShotTriplePercent)) / 10000 * (matchResultTeam.passesOk + matchResultTeam.rebounds - (matchResultOpponent.blocks * 3)));
        player.getMatchResult().shotsExteriorTripleAll = player.getMatchResult().shotsExteriorTripleAll + BlankObj.toInteger((player.getTeam().getCoach() == null ? 40 : player.getTeam().getCoach().currentShotTriplePercent) * (100 - (player.getTeam().getCoach() == null ? 40 : player.getTeam().getCoach().currentShotIntPercent)) / 10000 * (matchResultTeam.passesOk + matchResultTeam.rebounds - (matchResultOpponent.blocks * 2)));

        // Si es pivot casi no lanza triples
        if (player.getLineupPosition() == 5)
            player.getMatchResult().shotsExteriorTripleAll = (player.skillShotExterior >= 60 ? BlankUtils.getRandomValue(0,1) : 0);

        // Lanzamientos ok
        player.getMatchResult().shotsFreeOk = BlankObj.toInteger(player.getMatchResult().shotsFreeAll*player.skillShotFree / (BlankUtils.getRandomValue(100, 120)));
        // The opponent's average is subtracted after the multiplication. For example, 5 attempts
        // at skill 70 against an average of 60 give (350 - 60)/120 = 2.
        player.getMatchResult().shotsInteriorOk = BlankObj.toInteger((player.getMatchResult().shotsInteriorAll*player.skillShotInterior-playerOponentAverageInterior)/ (BlankUtils.getRandomValue(115,128)));
        player.getMatchResult().shotsExteriorDoubleOk = BlankObj.toInteger((player.getMatchResult().shotsExteriorDoubleAll*player.skillShotExterior-playerOponentAverageExterior)/ (BlankUtils.getRandomValue(141,147)));
        // For triples only a third of the opponent's exterior average is subtracted, while the
        // divisor, between 166 and 189, is the largest of the four.
        player.getMatchResult().shotsExteriorTripleOk = BlankObj.toInteger((player.getMatchResult().shotsExteriorTripleAll*player.skillShotExterior-playerOponentAverageExterior/3)/ (BlankUtils.getRandomValue(166,189)));
        // Attempts are raised to match when the made free throws exceed them; when fewer are made,
        // one extra make may be added, which cannot exceed the attempts because the made count was
        // below them.
        if (player.getMatchResult().shotsFreeOk > player.getMatchResult().shotsFreeAll)
            player.getMatchResult().shotsFreeAll = player.getMatchResult().shotsFreeOk;
        else if (player.getMatchResult().shotsFreeOk < player.getMatchResult().shotsFreeAll)
            player.getMatchResult().shotsFreeOk = player.getMatchResult().shotsFreeOk + BlankUtils.getRandomValue(0, 1);
        // A missed double can turn into a make when the 0-to-10 draw is below 2; for triples the
        // draw must be below 1.
        if (player.getMatchResult().shotsExteriorDoubleOk < player.getMatchResult().shotsExteriorDoubleAll) {
            if (BlankUtils.getRandomValue(0, 10) < 2)
                player.getMatchResult().shotsExteriorDoubleOk++;
        }
        if (player.getMatchResult().shotsExteriorTripleOk < player.getMatchResult().shotsExteriorTripleAll) {
            if (BlankUtils.getRandomValue(0, 10) < 1)
                player.getMatchResult().shotsExteriorTripleOk++;
        }
        // The made-shot counts are added into the team total here, and recalculatePoints later
        // moves these same team counts.
        matchResultTeam.shotsFreeOk = matchResultTeam.shotsFreeOk + player.getMatchResult().shotsFreeOk;
        matchResultTeam.shotsInteriorOk = matchResultTeam.shotsInteriorOk + player.getMatchResult().shotsInteriorOk;
        matchResultTeam.shotsExteriorDoubleOk = matchResultTeam.shotsExteriorDoubleOk + player.getMatchResult().shotsExteriorDoubleOk;
        matchResultTeam.shotsExteriorTripleOk = matchResultTeam.shotsExteriorTripleOk + player.getMatchResult().shotsExteriorTripleOk;

        // Desarrollo de atributos y energia segun minutos y per
        ManagerDevelopment.player(game, player, player.getMatchResult().minutesPlayed, player.getMatchResult().getPer());
    }

    /** Finaliza el juego: parciales, noticias, clasificaciones y playoffs */
    private static void finish(Game game, Match match) {

        // Parciales del equipo local
        List<Integer> listQuarterPer = getQuarters();
        // getQuarters gives three shuffled percentages that sum to 69, 74 or 78 percent. For
        // example, 90 points with 21 percent give 21 * 90 / 100 = 18 in the first quarter, using
        // integer division.
        match.localQuarterFirst = listQuarterPer.get(0) * match.getTeamLocal().getMatchResult().getPoints() / 100;
        match.localQuarterSecond = listQuarterPer.get(1) * match.getTeamLocal().getMatchResult().getPoints() / 100;
        match.localQuarterThird = listQuarterPer.get(2) * match.getTeamLocal().getMatchResult().getPoints() / 100;

        // Prorroga y cuarto cuarto
        if (match.localExtension == match.getTeamLocal().getMatchResult().getPoints())
            match.localExtension = 0;
        else
            match.localExtension = match.getTeamLocal().getMatchResult().getPoints() - match.localExtension;
        match.localQuarterFourth = match.getTeamLocal().getMatchResult().getPoints() - match.getFinalResultLocal();

        // Parciales del equipo visitante
        listQuarterPer = getQuarters();
        match.visitorQuarterFirst = listQuarterPer.get(0) * match.getTeamVisitor().getMatchResult().getPoints() / 100;
        match.visitorQuarterSecond = listQuarterPer.get(1) * match.getTeamVisitor().getMatchResult().getPoints() / 100;
        match.visitorQuarterThird = listQuarterPer.get(2) * match.getTeamVisitor().getMatchResult().getPoints() / 100;

        // Prorroga y cuarto cuarto
        if (match.visitorExtension == match.getTeamVisitor().getMatchResult().getPoints())
            match.visitorExtension = 0;
        else
            match.visitorExtension = match.getTeamVisitor().getMatchResult().getPoints() - match.visitorExtension;
        match.visitorQuarterFourth = match.getTeamVisitor().getMatchResult().getPoints() - match.getFinalResultVisitor();

        // Resultado del partido
        match.name = match.getTeamVisitor().name + " " + match.getFinalResultVisitor() + " " + match.context.getString(R.string.match_in_home_of) + " " + match.getFinalResultLocal() + " " + match.getTeamLocal().name;


        // Noticia del resultado del partido
        if (match.getIsMathOfUserTeam() || match.matchday > 212 || match.type == 3)
            ManagerNews.matchResult(game, match);

        // Liga regular y playoffs
        if (3 != match.type && 4 != match.type) {

            // Guardar los cambios en las ligas de los equipos
            game.getAllLeagueList().get(game.getAllLeagueList().indexOf(match.getTeamLocal().getLeague())).save();
            // Leagues are looked up in the game's list through indexOf, so the object updated is
            // the list's own instance, and each team's league must be found in that list.
            game.getAllLeagueList().get(game.getAllLeagueList().indexOf(match.getTeamVisitor().getLeague())).save();

            // Partido de la liga regular, actualizar las clasificaciones
            if (1 == match.type) {

                // Liga, puntos anotados y recibidos
                game.getAllLeagueList().get(game.getAllLeagueList().indexOf(match.getTeamLocal().getLeague())).pointsScored = game.getAllLeagueList().get(game.getAllLeagueList().indexOf(match.getTeamLocal().getLeague())).pointsScored + match.getFinalResultLocal();
                // Each team's standing figures live on its League object. The local final score is
                // added to the local's scored points and the visitor's allowed points, and the
                // visitor's score is added the other way round.
                game.getAllLeagueList().get(game.getAllLeagueList().indexOf(match.getTeamVisitor().getLeague())).pointsAllowed = game.getAllLeagueList().get(game.getAllLeagueList().indexOf(match.getTeamVisitor().getLeague())).pointsAllowed + match.getFinalResultLocal();
                game.getAllLeagueList().get(game.getAllLeagueList().indexOf(match.getTeamVisitor().getLeague())).pointsScored = game.getAllLeagueList().get(game.getAllLeagueList().indexOf(match.getTeamVisitor().getLeague())).pointsScored + match.getFinalResultVisitor();
                game.getAllLeagueList().get(game.getAllLeagueList().indexOf(match.getTeamLocal().getLeague())).pointsAllowed = game.getAllLeagueList().get(game.getAllLeagueList().indexOf(match.getTeamLocal().getLeague())).pointsAllowed + match.getFinalResultVisitor();

                // Liga, partidos ganados y perdidos
                game.getAllLeagueList().get(game.getAllLeagueList().indexOf(match.getTeamWinner().getLeague())).gamesWon++;
                // Only type 1 matches change regular-season wins and losses, using getTeamWinner
                // and getTeamLoser.
                game.getAllLeagueList().get(game.getAllLeagueList().indexOf(match.getTeamLoser().getLeague())).gamesLost++;
            }

            // Partido de playoffs, eliminar al perdedor de la ronda
            else if (2 == match.type) {

                // Liga, partidos ganados en playoffs
                game.getAllLeagueList().get(game.getAllLeagueList().indexOf(match.getTeamWinner().getLeague())).playoffsGamesWon++;
                // Playoff rounds are counted by the winner's playoff wins: reaching 4, 8, 12 or 16
                // ends a round, and 16 means the title. Only the loser's league is flagged as
                // eliminated.
                if (game.getAllLeagueList().get(game.getAllLeagueList().indexOf(match.getTeamWinner().getLeague())).playoffsGamesWon == 4 ||
                    game.getAllLeagueList().get(game.getAllLeagueList().indexOf(match.getTeamWinner().getLeague())).playoffsGamesWon == 8 ||
                    game.getAllLeagueList().get(game.getAllLeagueList().indexOf(match.getTeamWinner().getLeague())).playoffsGamesWon == 12 ||
                    game.getAllLeagueList().get(game.getAllLeagueList().indexOf(match.getTeamWinner().getLeague())).playoffsGamesWon == 16) {

                    // Ronda eliminatoria
                    game.getAllLeagueList().get(game.getAllLeagueList().indexOf(match.getTeamLoser().getLeague())).isEliminated = true;
                    // The user's team gains one prestige point in each field for every round won,
                    // plus one more in the title branch below, so winning the final adds 2.
                    if (match.getTeamWinner().isUserTeam) {
                        game.gmPrestige++;
                        game.gmTeamPrestige++;
                    }

                    // Equipo campeon de la liga
                    if (game.getAllLeagueList().get(game.getAllLeagueList().indexOf(match.getTeamWinner().getLeague())).playoffsGamesWon == 16) {
                        // The title creates news type 14 and records the champion in a Winner
                        // object for the current season.
                        ManagerNews.create(game, 14, R.string.news_playoffs_winner_title, R.string.news_playoffs_winner_body, new Object[]{match.getTeamWinner().name});
                        Winner winner = new Winner(game.context);
                        winner.season = game.currentSeason;
                        BlankDao.get(winner);
                        winner.playoffsWinner = match.getTeamWinner();
                        BlankDao.saveOrUpdate(winner);

                        // Logro: campeon de playoffs
                        if (match.getTeamWinner().isUserTeam) {
                            // The achievement preference is keyed by ACHIEVEMENT plus the team
                            // code and keeps the earliest title season. For example, a stored 5
                            // with a current season of 3 is replaced by 3, and an unset 0 is
                            // always replaced.
                            int achievementSeason = BlankPreferences.getInt(game.context, FragmentAchievements.ACHIEVEMENT + match.getTeamWinner().code, 0);
                            if (achievementSeason == 0 || achievementSeason > game.currentSeason)
                                BlankPreferences.setInt(game.context, FragmentAchievements.ACHIEVEMENT + match.getTeamWinner().code, game.currentSeason);
                        }

                        // Lealtad del campeon
                        if (match.getTeamWinner().getCoach() != null)
                            match.getTeamWinner().getCoach().loyalty = 5;
                        // Champion players and coach get loyalty 5, while the finalists get a draw
                        // between 4 and 5.
                        for (Player player : match.getTeamWinner().getPlayers()) {
                            player.loyalty = 5;
                        }

                        // Lealtad del finalista
                        if (match.getTeamLoser().getCoach() != null)
                            match.getTeamLoser().getCoach().loyalty = BlankUtils.getRandomValue(4, 5);
                        for (Player player : match.getTeamLoser().getPlayers()) {
                            player.loyalty = BlankUtils.getRandomValue(4, 5);
                        }
                        if (match.getTeamWinner().isUserTeam) {
                            game.gmPrestige++;
                            game.gmTeamPrestige++;
                        }
                    }
                    else {
                        // Rounds that do not end in the title create news type 11, and only a team
                        // reaching its twelfth win gets a loyalty draw between 3 and 5.
                        ManagerNews.create(game, 11, R.string.news_playoffs_result_title, R.string.news_playoffs_result_body, new Object[]{match.getTeamWinner().name, match.getTeamLoser().name});
                        if (game.getAllLeagueList().get(game.getAllLeagueList().indexOf(match.getTeamWinner().getLeague())).playoffsGamesWon == 12) {
                            if (match.getTeamWinner().getCoach() != null)
                                match.getTeamWinner().getCoach().loyalty = BlankUtils.getRandomValue(3, 5);
                            for (Player player : match.getTeamWinner().getPlayers()) {
                                player.loyalty = BlankUtils.getRandomValue(3, 5);
                            }
                        }
                    }
                }
            }
        }
    }

    /** Devuelve un lista con los parciales por cuartos (1o, 2o y 3o) */
    private static List<Integer> getQuarters() {
        List<Integer> listQuarterPer = new ArrayList<Integer>();
        // Picks one of three fixed percentage sets for the first three quarters; finish gives the
        // rest of the total to the fourth quarter and overtime.
        int random = BlankUtils.getRandomValue(1, 3);
        if (random == 1) {
            listQuarterPer.add(21);
            listQuarterPer.add(24);
            listQuarterPer.add(29);
        }
        else if (random == 2) {
            listQuarterPer.add(17);
            listQuarterPer.add(24);
            listQuarterPer.add(28);
        }
        else if (random == 3) {
            listQuarterPer.add(22);
            listQuarterPer.add(26);
            listQuarterPer.add(30);
        }

        // Shuffle los parciales
        Collections.shuffle(listQuarterPer);
        return listQuarterPer;
    }

    /** Simular partido y mapear los cambios */
    private static void playMatch(Game game, Match match) {

        // Marcar como jugado
        match.played = true;

        // Validar, auto alineaciones, bonos, resultados, estadisitcas, puntos, energia, finalizar
        if (validateTeams(game, match) && (match.type != 1 && match.type != 2 || ManagerSimulate.autoLineupAndBonos(match))) {
            // validateTeams runs first because, for league and playoff matches, it puts the game's
            // shared team instances into the match. Types other than 1 and 2 skip
            // autoLineupAndBonos through the short-circuit. The match is marked as played even
            // when this branch is skipped.
            ManagerSimulate.calculatePassesStealsReboundsBlocksFoulsMade(game, match);
            ManagerSimulate.calculatePointsEnergyDevelopment(game, match);
            ManagerSimulate.recalculatePoints(match);
            ManagerSimulate.finish(game, match);
        }
    }

    /** Simula una jornada (varios partidos) y mapea los cambios */
    public static Boolean playMatchday(Game game, MatchdayMatches matches) {
        // Keeps the last match of the user's team seen in the list. The return value is true for a
        // win, false for a loss, and null when no such match was found or it has no winner.
        Match matchUserTeam = null;
        // Every match is added to the game's save list, including those whose simulation was
        // skipped.
        for (Match m : matches.list) {

            // Simular el partido
            playMatch(game, m);

            // IMPORTANTE ir recopilando los cambios para guardarlos al final de la jornada
            game.getSaveMatchList().add(m);

            // Datos del partido del equipo del usuario para saber si se gana o pierde
            if (m.getIsMathOfUserTeam())
                matchUserTeam = m;
        }

        // Devolver el resultado del partido del equipo del usuario
        return matchUserTeam != null && matchUserTeam.getTeamWinner() != null ? matchUserTeam.getTeamWinner().isUserTeam : null;
    }

    /** Recalcular los puntos de los equipos para ajustar el marcador y evitar empates */
    private static void recalculatePoints(Match match) {

        // Ajustar el marcador
        int diff = Math.abs(match.getTeamLocal().getMatchResult().getPoints() - match.getTeamVisitor().getMatchResult().getPoints());
        // Each pass draws a new floor between 60 and 70. In a close game, with diff under 15, the
        // opponent is pushed up too so the margin stays close.
        while (match.getTeamLocal().getMatchResult().getPoints() < BlankUtils.getRandomValue(60, 70)) {
            if (diff < 15)
                recalculatePointsTeam(true, match.getTeamVisitor());
            recalculatePointsTeam(true, match.getTeamLocal());
        }
        while (match.getTeamVisitor().getMatchResult().getPoints() < BlankUtils.getRandomValue(60, 70)) {
            if (diff < 15)
                recalculatePointsTeam(true, match.getTeamLocal());
            recalculatePointsTeam(true, match.getTeamVisitor());
        }
        // High scores are only pulled down when the starting margin was above 15.
        while (match.getTeamLocal().getMatchResult().getPoints() > BlankUtils.getRandomValue(125, 145) && diff > 15) {
            recalculatePointsTeam(false, match.getTeamLocal());
        }
        while (match.getTeamVisitor().getMatchResult().getPoints() > BlankUtils.getRandomValue(125, 145) && diff > 15) {
            recalculatePointsTeam(false, match.getTeamVisitor());
        }

        // Si el marcador es igual empezar una prorroga
        match.localExtension = match.getTeamLocal().getMatchResult().getPoints();
        match.visitorExtension = match.getTeamVisitor().getMatchResult().getPoints();
        while (match.getTeamLocal().getMatchResult().getPoints() == match.getTeamVisitor().getMatchResult().getPoints()) {
            recalculatePointsTeam(true, match.getTeamLocal());
            recalculatePointsTeam(true, match.getTeamVisitor());
        }
    }

    /** Recalcular los puntos del jugador */
    private static void recalculatePointsPlayer(Boolean positive, Team team, Player player) {

        // Atributo de tiro aleatorio: 6=interior 7=exterior 8=tiro libre
        int random = BlankUtils.getRandomValue(6, 8);

        // Calcular la probabilidad
        int probabilityToWin = player.getSkill(random) + player.getModifierPhysique() + player.getModifierEnergy() + player.getModifierPosition(player.getLineupPosition()) + player.getMatchBonoAttack();
        // Adding points succeeds when probabilityToWin beats a draw between 0 and 120, and
        // removing succeeds when 120 minus it does. For example, 85 succeeds on draws below 85
        // when adding and below 35 when removing.
        int probability = BlankUtils.getRandomValue(0, 120);
        if ((positive ? probabilityToWin : 120 - probabilityToWin) > probability) {

            // El random acierta al aro
            int add = (positive ? 1 : -1);

            // Cantidad de aciertos
            int random2x = BlankUtils.getRandomValue(1, 2);

            // Rebotes
            if (add == 1 || player.getMatchResult().rebounds > 0) {
                player.getMatchResult().rebounds = player.getMatchResult().rebounds + add;
                team.getMatchResult().rebounds = team.getMatchResult().rebounds + add;
            }

            // Se le aniade el punto
            if (random == 6 && (add == 1 || player.getMatchResult().shotsInteriorOk > 0)) {
                player.getMatchResult().shotsInteriorOk = player.getMatchResult().shotsInteriorOk + add;
                team.getMatchResult().shotsInteriorOk = team.getMatchResult().shotsInteriorOk + add;
                if (player.getMatchResult().shotsInteriorOk > player.getMatchResult().shotsInteriorAll) {
                    player.getMatchResult().shotsInteriorAll = player.getMatchResult().shotsInteriorAll + random2x;
                    team.getMatchResult().shotsInteriorAll = team.getMatchResult().shotsInteriorAll + random2x;
                }
            }
            else if (random == 8 && (add == 1 || player.getMatchResult().shotsFreeOk > 0)) {
                player.getMatchResult().shotsFreeOk = player.getMatchResult().shotsFreeOk + add;
                team.getMatchResult().shotsFreeOk = team.getMatchResult().shotsFreeOk + add;
                if (player.getMatchResult().shotsFreeOk > player.getMatchResult().shotsFreeAll) {
                    player.getMatchResult().shotsFreeAll = player.getMatchResult().shotsFreeAll + random2x;
                    team.getMatchResult().shotsFreeAll = team.getMatchResult().shotsFreeAll + random2x;
                }
            }
            else if (((player.getTeam().getCoach() == null ? 40 : team.getCoach().currentShotTriplePercent)) < BlankUtils.getRandomValue(0, 99) && (add == 1 || player.getMatchResult().shotsExteriorDoubleOk > 0)) {
                player.getMatchResult().shotsExteriorDoubleOk = player.getMatchResult().shotsExteriorDoubleOk + add;
                team.getMatchResult().shotsExteriorDoubleOk = team.getMatchResult().shotsExteriorDoubleOk + add;
                if (player.getMatchResult().shotsExteriorDoubleOk > player.getMatchResult().shotsExteriorDoubleAll) {
                    player.getMatchResult().shotsExteriorDoubleAll = player.getMatchResult().shotsExteriorDoubleAll + random2x;
                    team.getMatchResult().shotsExteriorDoubleAll = team.getMatchResult().shotsExteriorDoubleAll + random2x;
                }
            }
            else if (add == 1 || player.getMatchResult().shotsExteriorTripleOk > 0) {
                player.getMatchResult().shotsExteriorTripleOk = player.getMatchResult().shotsExteriorTripleOk + add;
                team.getMatchResult().shotsExteriorTripleOk = team.getMatchResult().shotsExteriorTripleOk + add;
                if (player.getMatchResult().shotsExteriorTripleOk > player.getMatchResult().shotsExteriorTripleAll) {
                    player.getMatchResult().shotsExteriorTripleAll = player.getMatchResult().shotsExteriorTripleAll + random2x;
                    team.getMatchResult().shotsExteriorTripleAll = team.getMatchResult().shotsExteriorTripleAll + random2x;
                }
            }
        }
    }

    /** Recalcular los puntos del equipo */
    private static void recalculatePointsTeam(Boolean positive, Team team) {

        // Recorrer todos los jugadores de la alineacion (titulares y suplentes)
        for (int index = 0; index < 5; index++) {
            // The starter takes the slot only when their minutes are below a draw between 0 and
            // 48. For example, a starter with 36 minutes is picked only on draws above 36;
            // otherwise the substitute in the same slot is changed.
            Player starter = team.getStarters().get(index);
            Player substitute = team.getSubstitutes().get(index);
            if (starter.getMatchResult().minutesPlayed < BlankUtils.getRandomValue(0, 48))
                recalculatePointsPlayer(positive, team, starter);
            else
                recalculatePointsPlayer(positive, team, substitute);
        }
    }

    /** Verificar acciones en cada partido */
    private static boolean validateTeams(Game game, Match match) {

        // Partidos de liga regular y playoffs
        if (1 == match.type || 2 == match.type) {

            // Recorrer todos los equipos disponibles
            for (Team team : game.getAllTeamList()) {

                // Buscar los equipos que juegan en el partido
                if (match.getTeamLocalId() != null && match.getTeamLocalId().intValue() == team.id.intValue()) {

                    // La liga del equipo que ha jugado
                    team.setLeague(game.getAllLeagueList().get(game.getAllLeagueList().indexOf(team.getLeague())));

                    // IMPORTANTE: ultima jornada que ha jugado
                    team.setLastMatchdayPlayed(match.matchday);

                    // IMPORTANTE Actualizar el equipo en el partido
                    match.setTeamLocal(team);
                }
                else if (match.getTeamVisitorId() != null && match.getTeamVisitorId().intValue() == team.id.intValue()) {

                    // La liga del equipo que ha jugado
                    team.setLeague(game.getAllLeagueList().get(game.getAllLeagueList().indexOf(team.getLeague())));

                    // IMPORTANTE: ultima jornada que ha jugado
                    team.setLastMatchdayPlayed(match.matchday);

                    // IMPORTANTE Actualizar el equipo en el partido
                    match.setTeamVisitor(team);
                }
            }
        }

        // Partidos del all-star
        else if (3 == match.type) {

            // Rookie vs Sophomore
            if (game.currentMatchday == 92) {
                // All-star matches are sent by the game's current matchday: 92 runs rookies
                // against sophomores, 93 runs east against west, and other matchdays run nothing
                // here.
                ManagerAllStar.playRookiesVsSophomore(game, match);
            }

            // East vs West
            else if (game.currentMatchday == 93) {
                ManagerAllStar.playEastVsWest(game, match);
            }
        }

        // Partidos de la liga de verano
        else if (4 == match.type) {
            // Summer league matches are simulated by ManagerAllStar, and the method returns
            // match.show() whatever the type.
            ManagerAllStar.playSummerLeague(game, match);
        }

        // Devolver si se puede jugar o no
        return match.show();
    }
}
