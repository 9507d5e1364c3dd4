/*
 * Builds and shows a player-detail dialog. show and showDraft inflate the dialog layout, set the
 * title from the player's name and team colour, and give its list a sectioned adapter from
 * getPlayerDetailElementContainerList. That adapter holds a description section, optional current
 * statistics, skills, and an optional season history. formatPotential and formatSkill turn numeric
 * ratings into letters, and createElementContainer lays out one history row per season plus a
 * total row. The activity is always taken from player.context, so that context must be an
 * AppBaseActivity; the button handlers either swap positions and save, open the team screen
 * through preferences, or start a draft signing task.
 */
package com.welrimex.bm17.activities.fragments.fragmentsUtils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welrimex.bm17.R;
import com.welrimex.bm17.activities.base.AppBaseActivity;
import com.welrimex.bm17.model.core.AsyncTaskFantasyDraft;
import com.welrimex.bm17.model.objects.crud.Player;
import com.welrimex.bm17.model.objects.other.Statistics;
import com.welrimex.bm17.utils.BlankAlert;
import com.welrimex.bm17.utils.BlankCommons;
import com.welrimex.bm17.utils.BlankDaoExtra;
import com.welrimex.library.activities.adapters.BlankElementContainerListAdapter;
import com.welrimex.library.activities.adapters.BlankSeparatedListAdapter;
import com.welrimex.library.activities.adapters.objects.BlankElement;
import com.welrimex.library.activities.adapters.objects.BlankElementContainer;
import com.welrimex.library.commons.BlankObj;
import com.welrimex.library.commons.BlankPreferences;
import com.welrimex.library.commons.BlankUtils;
import com.welrimex.library.dao.BlankDao;

import java.util.ArrayList;
import java.util.List;

public class PlayerPopupDescription {

	/**
	 * Builds one history table row. The first cell is the season year plus last team, or the name
	 * when year is null, as for the total row. Each other numeric cell divides by matches and
	 * rounds to one decimal, so callers only pass rows with matches above zero. For example, 30
	 * rebounds over 12 matches shows 2.5. The cells must line up with the header row built in
	 * getPlayerDetailElementContainerList.
	 */
	private static BlankElementContainer createElementContainer(AppBaseActivity activity, Statistics statistics, Integer color, Integer textColor) {
		BlankElementContainer container = new BlankElementContainer(statistics, color, R.dimen.text_very_small);
		container.add(new BlankElement(3, null, statistics.year == null ? statistics.name : BlankObj.toString(statistics.year) + " " + statistics.lastTeam));
		container.add(new BlankElement(2, null, statistics.matches, textColor));
		container.add(new BlankElement(2, null, BlankUtils.round((double) statistics.minutesPlayed / statistics.matches, 1), textColor));
		// Shooting columns use the same tablet-or-landscape test as the header row, so header and
		// data rows keep the same column count.
		if (activity.getIsTabletDevice() || activity.getIsOrientationLandscape()) {
			// Shows made/attempted per match: 24 of 30 free throws over 12 matches gives
			// "2.0/2.5". When textColor is null, as for season rows, these cells fall back to the
			// secondary text colour; the total row passes white.
			container.add(new BlankElement(3, null, BlankUtils.round((double) statistics.shotsFreeOk / statistics.matches, 1)
					+ "/" + BlankUtils.round((double) statistics.shotsFreeAll / statistics.matches, 1), (textColor == null ? R.color.app_content_text_second : textColor)));
			// Two-point shots combine interior and exterior double attempts, matching the
			// statistics section.
			container.add(new BlankElement(3, null, BlankUtils.round((double) (statistics.shotsInteriorOk + statistics.shotsExteriorDoubleOk) / statistics.matches, 1)
					+ "/" + BlankUtils.round((double) (statistics.shotsInteriorAll + statistics.shotsExteriorDoubleAll) / statistics.matches, 1), (textColor == null ? R.color.app_content_text_second : textColor)));
			container.add(new BlankElement(3, null, BlankUtils.round((double) statistics.shotsExteriorTripleOk / statistics.matches, 1)
					+ "/" + BlankUtils.round((double) statistics.shotsExteriorTripleAll / statistics.matches, 1), (textColor == null ? R.color.app_content_text_second : textColor)));
		}
		container.add(new BlankElement(2, null, BlankUtils.round((double) statistics.getPoints() / statistics.matches, 1), textColor));
		container.add(new BlankElement(2, null, BlankUtils.round((double) statistics.rebounds / statistics.matches, 1), textColor));
		container.add(new BlankElement(2, null, BlankUtils.round((double) statistics.passesOk / statistics.matches, 1), textColor));
		container.add(new BlankElement(2, null, BlankUtils.round((double) statistics.blocks / statistics.matches, 1), textColor));
		container.add(new BlankElement(2, null, BlankUtils.round((double) statistics.steals / statistics.matches, 1), textColor));
		// PER is shown as stored, not divided by matches, and dbPer must be non-null for
		// doubleValue.
		container.add(new BlankElement(2, null, BlankUtils.round(statistics.dbPer.doubleValue()), textColor));
		return container;
	}

	/**
	 * Maps potential to a letter: 8 and up is A, 5–7 is B, 2–4 is C, anything lower is D. For
	 * example, 6 gives B.
	 */
	public static String formatPotential(int potential) {
		if (potential >= 8)
			return "A";
		if (potential >= 5)
			return "B";
		return potential >= 2 ? "C" : "D";
	}

	/**
	 * Callers pass isPlayerDraft as showNumber, so draft views show raw numbers and others show
	 * letters. Letter bands are 95 and up "BUG", 80–94 A, 70–79 B, and below 70 C or D. For
	 * example, 72 gives B. On the letter path the comparisons unbox skill, so it must be non-null.
	 */
	public static String formatSkill(Integer skill, boolean showNumber) {
    	if (showNumber)
    		return BlankObj.toString(skill);
		if (skill >= 95)
			return "BUG";
		if (skill >= 80)
			return "A";
		if (skill >= 70)
			return "B";
		return skill >= 58 ? "C" : skill >= 45 ? "D" : "D";
	}

	/**
	 * Adds sections in a fixed order: description, statistics when viewStatistics is set, skills,
	 * then history when viewStatistics is set and records exist.
	 */
	private static BlankSeparatedListAdapter getPlayerDetailElementContainerList(Player player, boolean viewStatistics, boolean isPlayerDraft) {
		AppBaseActivity activity = (AppBaseActivity) player.context;
		BlankSeparatedListAdapter sadapter = new BlankSeparatedListAdapter(activity);
		// Description
		List<BlankElementContainer> lstecontainer = new ArrayList<>();
		BlankElementContainer container = new BlankElementContainer(player);
		// Draft views show potential as an image from BlankCommons with no label; other views show
		// the labelled letter from formatPotential.
		if (isPlayerDraft) {
			container.firstElement = new BlankElement(1, null, BlankCommons.getImagePotential(player.potential));
		} else {
			container.firstElement = new BlankElement(1, activity.getString(R.string.element_potential), PlayerPopupDescription.formatPotential(player.potential));
		}
		container.add(new BlankElement(2, activity.getString(R.string.element_position), player.getShortPositions()));
		container.add(new BlankElement(2, activity.getString(R.string.element_age), player.age));
		container.add(new BlankElement(2, activity.getString(R.string.element_contract), player.yearsContract));
		// Salaries below 100 are displayed as zero.
		container.add(new BlankElement(3, activity.getString(R.string.element_salary), BlankUtils.formatToDollarM(player.salary < 100 ? 0 : player.salary)));
		lstecontainer.add(container);
		// The team name is appended to the section header only when the player belongs to a team.
		String teamName = player.getTeam() == null ? "" : " (" + activity.getString(R.string.element_team) + ": " + player.getTeam().name + ")";
		sadapter.addSection(new BlankElementContainerListAdapter(activity, lstecontainer), activity.getString(R.string.description) + teamName);
		// Statistics
		if (viewStatistics) {
			boolean noStatistics = false;
			Statistics object = new Statistics(player.context);
			object.setPlayer(player);
			// Only the first returned record is used for this section.
			List<Statistics> all = BlankDaoExtra.getAllStatistics(object);
			Statistics statistics = new Statistics(player.context);
			// With no record, matches is set to 1 so the per-match divisions below divide by one
			// instead of zero. noStatistics then makes the games cell and the PER header show 0
			// rather than that placeholder.
			if (all.isEmpty()) {
				noStatistics = true;
				statistics.init();
				statistics.matches = 1;
			} else {
				statistics = all.get(0);
			}
			lstecontainer = new ArrayList<>();
			container = new BlankElementContainer(player);
			// Percentages treat zero attempts as one, so 0 of 0 shows 0.0 % rather than dividing
			// by zero. For example, 15 of 20 shows 75.0 %.
			container.add(new BlankElement(1, activity.getString(R.string.element_statistics_points_1)
					+ " ("+ statistics.shotsFreeOk + "/"+ statistics.shotsFreeAll +")",
					(Object) (BlankUtils.round((double) statistics.shotsFreeOk / (statistics.shotsFreeAll == 0 ? 1 : statistics.shotsFreeAll) * 100D, 1) + " %"),
						null, 17));
			container.add(new BlankElement(1, activity.getString(R.string.element_statistics_points_2)
					+ " (" + (statistics.shotsInteriorOk + statistics.shotsExteriorDoubleOk)
					+ "/" + (statistics.shotsInteriorAll + statistics.shotsExteriorDoubleAll) + ")",
					(Object) (BlankUtils.round(BlankObj.toDouble(statistics.shotsInteriorOk + statistics.shotsExteriorDoubleOk) / BlankObj.toDouble(statistics.shotsInteriorAll + statistics.shotsExteriorDoubleAll == 0 ? 1 : statistics.shotsInteriorAll + statistics.shotsExteriorDoubleAll) * 100D, 1) + " %")));
			container.add(new BlankElement(1, activity.getString(R.string.element_statistics_points_3)
					+ " (" + statistics.shotsExteriorTripleOk + "/" + statistics.shotsExteriorTripleAll + ")",
					(Object) (BlankUtils.round((double) statistics.shotsExteriorTripleOk / (statistics.shotsExteriorTripleAll == 0 ? 1 : statistics.shotsExteriorTripleAll) * 100D, 1) + " %")));
			// The label carries total points, and the value is points per match passed through
			// BlankObj.toInteger.
			container.add(new BlankElement(1, activity.getString(R.string.element_statistics_points) + " (" + statistics.getPoints() + ")",
					BlankObj.toInteger(statistics.getPoints() / statistics.matches)));
			lstecontainer.add(container);
			// Other statistics
			container = new BlankElementContainer(player);
			container.add(new BlankElement(1, activity.getString(R.string.element_statistics_rebounds) + " (" + statistics.rebounds + ")",
					(Object) BlankUtils.round((double) statistics.rebounds / statistics.matches, 1), null, 17));
			container.add(new BlankElement(1, activity.getString(R.string.element_statistics_blocks) + " (" + statistics.blocks + ")",
					(Object) BlankUtils.round((double) statistics.blocks / statistics.matches, 1)));
			container.add(new BlankElement(1, activity.getString(R.string.element_statistics_steals) + " (" + statistics.steals + ")",
					(Object) BlankUtils.round((double) statistics.steals / statistics.matches, 1)));
			container.add(new BlankElement(1, activity.getString(R.string.element_statistics_assistances) + " (" + statistics.passesOk + ")",
					(Object) BlankUtils.round((double) statistics.passesOk / statistics.matches, 1)));
			lstecontainer.add(container);
			container = new BlankElementContainer(player);
			container.add(new BlankElement(1, activity.getString(R.string.element_statistics_games) + " (" + (noStatistics ? 0 : statistics.matches) + ")",
					(Object) Integer.valueOf(noStatistics ? 0 : statistics.matches), null, 17));
			container.add(new BlankElement(1, activity.getString(R.string.element_statistics_minutes) + " (" + statistics.minutesPlayed + ")",
					(Object) BlankUtils.round((double) statistics.minutesPlayed / statistics.matches, 1)));
			container.add(new BlankElement(1, activity.getString(R.string.element_statistics_fouls) + " (" + statistics.foulsMade + ")",
					(Object) BlankUtils.round((double) statistics.foulsMade / statistics.matches, 1)));
			// Turnovers are derived as failed passes: 50 passes with 42 completed gives 8.
			container.add(new BlankElement(1, activity.getString(R.string.element_statistics_turnovers) + " (" + (statistics.passesAll - statistics.passesOk) + ")",
					(Object) BlankUtils.round(BlankObj.toDouble(statistics.passesAll - statistics.passesOk) / statistics.matches, 1)));
			lstecontainer.add(container);
			// The header shows PER rounded to one decimal, or 0.0 when there was no record.
			sadapter.addSection(new BlankElementContainerListAdapter(activity, lstecontainer), activity.getString(R.string.statistics) + " ("
					+ activity.getString(R.string.element_statistics_per) + ": " + BlankUtils.round(noStatistics ? 0.0 : statistics.dbPer, 1) + ")");
		}
		// Skills
		lstecontainer = new ArrayList<>();
		container = new BlankElementContainer(player);
		container.add(new BlankElement(3, activity.getString(R.string.element_type), activity.getString(R.string.attack)));
		container.add(new BlankElement(2, activity.getString(R.string.element_pass), formatSkill(player.skillPass, isPlayerDraft)));
		container.add(new BlankElement(2, activity.getString(R.string.element_shot_interior), formatSkill(player.skillShotInterior, isPlayerDraft)));
		container.add(new BlankElement(2, activity.getString(R.string.element_shot_exterior), formatSkill(player.skillShotExterior, isPlayerDraft)));
		container.add(new BlankElement(2, activity.getString(R.string.element_shot_free), formatSkill(player.skillShotFree, isPlayerDraft)));
		// Averages come from the player's own methods and are formatted like the single skills.
		container.add(new BlankElement(2, activity.getString(R.string.element_average), formatSkill(player.getAverageSkillAttack(), isPlayerDraft)));
		lstecontainer.add(container);
		container = new BlankElementContainer(player);
		container.add(new BlankElement(3, activity.getString(R.string.element_type), activity.getString(R.string.defense)));
		container.add(new BlankElement(2, activity.getString(R.string.element_physique), formatSkill(player.skillPhysique, isPlayerDraft)));
		container.add(new BlankElement(2, activity.getString(R.string.element_block), formatSkill(player.skillBlock, isPlayerDraft)));
		container.add(new BlankElement(2, activity.getString(R.string.element_rebound), formatSkill(player.skillRebound, isPlayerDraft)));
		container.add(new BlankElement(2, activity.getString(R.string.element_steal), formatSkill(player.skillSteal, isPlayerDraft)));
		container.add(new BlankElement(2, activity.getString(R.string.element_average), formatSkill(player.getAverageSkillDefense(), isPlayerDraft)));
		lstecontainer.add(container);
		sadapter.addSection(new BlankElementContainerListAdapter(activity, lstecontainer), activity.getString(R.string.skills) + " ("
				+ activity.getString(R.string.element_average) + ": " + formatSkill(player.getAverageSkillAll(), isPlayerDraft) + ")");
		// History
		Statistics object = new Statistics(player.context);
		object.setPlayer(player);
		// This query runs whatever the flags are, but its rows are only shown when statistics are
		// requested and at least one record came back.
		List<Statistics> allStatistics = BlankDao.getSome(object);
		if (viewStatistics && !allStatistics.isEmpty()) {
			lstecontainer = new ArrayList<>();
			// The header row has no backing object, a blue background and white text. Its columns
			// must match those added by createElementContainer.
			container = new BlankElementContainer(null, R.color.holo_blue_dark, R.dimen.text_very_small);
			container.add(new BlankElement(3, null, activity.getString(R.string.element_season), R.color.base_white));
			container.add(new BlankElement(2, null, activity.getString(R.string.element_statistics_games), R.color.base_white));
			container.add(new BlankElement(2, null, activity.getString(R.string.element_statistics_minutes), R.color.base_white));
			if (activity.getIsTabletDevice() || activity.getIsOrientationLandscape()) {
				container.add(new BlankElement(3, null, activity.getString(R.string.element_statistics_points_1), R.color.base_white));
				container.add(new BlankElement(3, null, activity.getString(R.string.element_statistics_points_2), R.color.base_white));
				container.add(new BlankElement(3, null, activity.getString(R.string.element_statistics_points_3), R.color.base_white));
			}
			container.add(new BlankElement(2, null, activity.getString(R.string.element_statistics_points), R.color.base_white));
			container.add(new BlankElement(2, null, activity.getString(R.string.element_statistics_rebounds), R.color.base_white));
			container.add(new BlankElement(2, null, activity.getString(R.string.element_statistics_assistances), R.color.base_white));
			container.add(new BlankElement(2, null, activity.getString(R.string.element_statistics_blocks), R.color.base_white));
			container.add(new BlankElement(2, null, activity.getString(R.string.element_statistics_steals), R.color.base_white));
			container.add(new BlankElement(2, null, activity.getString(R.string.element_statistics_per), R.color.base_white));
			lstecontainer.add(container);
			// Calculate totals
			Statistics totalStats = new Statistics(activity);
			totalStats.init();
			totalStats.name = activity.getString(R.string.total);
			for (Statistics statistics2 : allStatistics) {
				// Seasons with zero matches are left out of both the table and the totals, which
				// keeps the per-match divisions off zero.
				if (statistics2.matches > 0) {
					totalStats.addStatistics(statistics2);
					lstecontainer.add(createElementContainer(activity, statistics2, null, null));
				}
			}
			// The total row needs more than one record and a positive match total. size counts
			// zero-match records too: two records, one empty, still add a total row.
			if (allStatistics.size() > 1 && totalStats.matches > 0) {
				lstecontainer.add(createElementContainer(activity, totalStats, R.color.holo_green_dark, R.color.base_white));
			}
			sadapter.addSection(new BlankElementContainerListAdapter(activity, lstecontainer), activity.getString(R.string.history));
		}

		return sadapter;
	}

	/**
	 * Shows statistics and uses draft-style formatting, with numeric skills and the potential
	 * image. The swap handler reopens the dialog through this overload.
	 */
	public static void show(Player player) {
		show(player, true, true);
	}

	@SuppressLint("InflateParams")
	public static void show(Player player, boolean viewStatistics, boolean isPlayerDraft) {
		final AppBaseActivity activity = (AppBaseActivity) player.context;
		// True only when the player has a team and that team is flagged as the user's.
		Boolean isUserTeam = player.getTeam() != null && player.getTeam().isUserTeam ? true : false;
		AlertDialog.Builder alert = BlankAlert.getBuilder(activity);
		View view = activity.getLayoutInflater().inflate(R.layout.dialog_team_players, null);
		alert.setView(view);
		final TextView textViewTitle = view.findViewById(R.id.dialogTeamPlayersTextViewTitle);
		textViewTitle.setText(player.name);
		// Uses the team's colour for the title bar, or the default title background for players
		// without a team.
		textViewTitle.setBackgroundColor(activity.getResources().getColor(player.getTeam() == null ? R.color.app_title_background : player.getTeam().getColor()));
		((ListView) view.findViewById(R.id.dialogTeamPlayersListViewList)).setAdapter(PlayerPopupDescription.getPlayerDetailElementContainerList(player, viewStatistics, isPlayerDraft));
		alert.setNegativeButton(activity.getString(R.string.button_cancel), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.cancel();
			}
		});
		// Swapping is offered only for the user's players whose second position is nonzero. Other
		// players with a team get a team button instead, and teamless players get neither.
		if (isUserTeam && player.positionSecond != 0) {
			alert.setNeutralButton(activity.getString(R.string.button_swap), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					// Removes the average computed before the swap and adds the one after it, so
					// skillAverage moves by the difference. For example, 70 with averages 68
					// before and 72 after becomes 74.
					player.skillAverage -= player.getAverageSkillAll();
					int oldFirstPosition = player.positionFirst;
					player.positionFirst = player.positionSecond;
					player.positionSecond = oldFirstPosition;
					player.skillAverage += player.getAverageSkillAll();
					// The player is saved before the dialog reopens. The reopened dialog uses
					// show's default flags, whatever flags this dialog was opened with.
					BlankDao.saveOrUpdate(player);
					PlayerPopupDescription.show(player);
					dialog.cancel();
				}
			});
		} else if (!isUserTeam && player.getTeam() != null) {
			alert.setNeutralButton(activity.getString(R.string.button_team), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					dialog.cancel();
					// Stores the drawer item and the team id in preferences, then reloads the
					// activity's fragments so they can read those values.
					BlankPreferences.setInt(activity, "BLANK_DRAWER_SELECTED_ITEM", 7);
					BlankPreferences.setInt(activity, "ITEM_GAME_ANALIZE_OTHER_OBJ", player.getTeam().id);
					activity.loadActivityFragments();
				}
			});
		}
		// The activity keeps a reference to the dialog that was created last.
		activity.blankAlertDialog = alert.create();
		activity.blankAlertDialog.show();
	}

	/**
	 * Draft version of the dialog: no statistics or history, draft formatting, and always the
	 * default title colour.
	 */
	public static void showDraft(Player player) {
		final AppBaseActivity activity = (AppBaseActivity) player.context;
		AlertDialog.Builder alert = BlankAlert.getBuilder(activity);
		View view = activity.getLayoutInflater().inflate(R.layout.dialog_team_players, null);
		alert.setView(view);
		final TextView textViewTitle = view.findViewById(R.id.dialogTeamPlayersTextViewTitle);
		textViewTitle.setText(player.name);
		textViewTitle.setBackgroundColor(activity.getResources().getColor(R.color.app_title_background));
		((ListView) view.findViewById(R.id.dialogTeamPlayersListViewList)).setAdapter(PlayerPopupDescription.getPlayerDetailElementContainerList(player, false, true));
		alert.setNegativeButton(activity.getString(R.string.button_cancel), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.cancel();
			}
		});
		// Signing is offered only to players without a team.
		if (player.getTeam() == null) {
			alert.setNeutralButton(activity.getString(R.string.button_sign), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					// Starts the draft task with the player's game; the two false flags are passed
					// through unchanged.
					new AsyncTaskFantasyDraft(player.context, player.getGame(), player, false, false).execute();
				}
			});
		}
		activity.blankAlertDialog = alert.create();
		activity.blankAlertDialog.show();
	}

}
