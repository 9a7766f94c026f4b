/*
 * Estimates which calendar days a SQL-style criteria string on ow_polled can touch. The
 * constructor normalises and tokenizes the string. parse then walks the tokens, keeps the last
 * comparator in cmd, and turns each 14-digit timestamp into day-start stamps (yyyyMMdd000000)
 * collected in days, extending up to maxDays beyond it. Each and/or token starts a new group in
 * modGroup, and the result is sorted newest first and cut to maxDays + 1 entries.
 */
package com.obviro.broadscope.retention;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

public class DateCriteriaDayRangeEvaluator {

	private String criteriaString;
	
	private String[] tokens;
	
	private int maxDays;
	
	private List<String> days = new ArrayList<String>();
	
	private String cmd;
	
	private String mod = "and";

	private List<List<String>> modGroup = new ArrayList<List<String>>();
	
	private List<String> modifiers = new ArrayList<String>();
	
	GregorianCalendar cal = (GregorianCalendar)GregorianCalendar.getInstance();
	
	SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
	
	/**
	 * pMaxDays sets both how many days each comparator reaches from its timestamp and the size
	 * cap. Removing an "ow_polled is [not] null" clause also drops an and/or directly before it.
	 * After that the column name, parentheses and commas are removed, leaving tokens such as ">=",
	 * "20080413110350" and "and".
	 */
	DateCriteriaDayRangeEvaluator(String pCriteriaString, int pMaxDays) {
		//we need lower case for the sake of accuracy and the simplification of pattern matching
		criteriaString = pCriteriaString.toLowerCase();
		//replace statements related to ow_polled is null or ow_polled is not null
		criteriaString = criteriaString.replaceAll("(and|or)?[ ]*?ow_polled[ ]*?is[ ]*?(not)?[ ]*?null", "");
		//remove ow_polled
		criteriaString = criteriaString.replaceAll("ow_polled", "").trim();
		//remove parenthesis and commas since we are predicting the order
		criteriaString = criteriaString.replaceAll("(\\(|\\)|,)", "").trim();
		
		tokens = criteriaString.split("[ ]+");
		maxDays = pMaxDays;
		modGroup.add(new ArrayList<String>());
	}
	
	private boolean isLastMinuteOfDay(String pDay) {
		return pDay.substring(8).equals("235959"); 
	}
	
	private boolean isFirstMinuteOfDay(String pDay) {
		return pDay.substring(8).equals("000000");
	}
	
	private String addDay(String pDay) {
		pDay = dayPart(pDay);
		// add to global list
		if (days.indexOf(pDay) == -1) {
			days.add(pDay);
		}
		// add to current group of the last modifier
		List<String> curModGroup = modGroup.get(modGroup.size() - 1);
		if (curModGroup.indexOf(pDay) == -1) {
			curModGroup.add(pDay);
		}
		return pDay;
	}
	
	private String dayPart(String pDay) {
		return (pDay.substring(0, 8) + "000000").intern();
	}
	
	/**
	 * Adds the maxDays days after pDay's day but not the day itself. The shared cal is reset with
	 * setTime on every call.
	 */
	private void incrementDay(String pDay) throws Exception {
		pDay = dayPart(pDay);
		cal.setTime(format.parse(pDay));
		for (int i = 0; i < maxDays; i++) {
			cal.add(GregorianCalendar.DAY_OF_YEAR, 1);
			addDay(format.format(cal.getTime()));
		}
	}
	
	/**
	 * Works like incrementDay but adds the maxDays days before pDay's day.
	 */
	private void decrementDay(String pDay) throws Exception {
		pDay = dayPart(pDay);
		cal.setTime(format.parse(pDay));
		for (int i = 0; i < maxDays; i++) {
			cal.add(GregorianCalendar.DAY_OF_YEAR, -1);
			addDay(format.format(cal.getTime()));
		}
	}
	
	private boolean isDate(String pToken) {
		return pToken.matches("[\\d]{14}");
	}
	
	private boolean isCmd(String pToken) {
		return pToken.matches("(=|>|<|>=|<=)");
	}
	
	private boolean isMod(String pToken) {
		return pToken.matches("(and|or)");
	}
	
	/**
	 * cmd must already have been set by an earlier comparator token. Strict > and < leave out the
	 * boundary day only when the timestamp is that day's last or first second: with maxDays 2, >
	 * 20080413235959 adds only 20080414000000 and 20080415000000.
	 */
	private void processDateToken(String _token) throws Exception {
		if (cmd.equals("=")) {
			addDay(dayPart(_token));
		}
		else if (cmd.equals(">")) {
			if (!isLastMinuteOfDay(_token))
				addDay(_token);
			incrementDay(_token);
		}
		else if (cmd.equals(">=")) {
			addDay(_token);
			incrementDay(_token);
		}
		else if (cmd.equals("<")) {
			if (!isFirstMinuteOfDay(_token))
				addDay(_token);
			decrementDay(_token);
		}
		else if (cmd.equals("<=")) {
			addDay(_token);
			decrementDay(_token);
		}
	}
	
	private void processMod(String pToken) {
		modifiers.add(pToken);
		modGroup.add(new ArrayList<String>());
	}
	
	public List<String> parse() throws Exception {
		for (String _token : tokens) {
			_token = _token.intern();
			if (isDate(_token)) {
				processDateToken(_token);
			} else if (isMod(_token)) {
				processMod(_token);
			} else if (isCmd(_token)) {
				cmd = _token;
			}
		}
		removeConflictsAndSort();
		return days;
	}
	
	/**
	 * Fixed-width digit strings sort in time order, so sorting and then reversing puts the newest
	 * first. The trimmed list is a subList view of the sorted list.
	 */
	private void removeConflictsAndSort() throws Exception {
		//naturally sort dates with the most recent first
		Collections.sort(days);
		Collections.reverse(days);
		//if there are more days than expected, keep only the most recent maxDays + 1
		if (days.size() > (maxDays + 1)) {
			days = days.subList(0, maxDays + 1);
		}
	}
	
	/**
	 * With maxDays 2, the first criteria collects 20080413, 14 and 15 plus 20090413, 12 and 11
	 * (each ending in 000000), then keeps the newest three, 20090413 down to 20090411. The second
	 * criteria yields only 20080315000000.
	 */
	public static void main(String[] args) {
		List<String> _days = null;
		try {
			System.out.println("( ( ow_polled >= 20080413110350 AND ow_polled <= 20090413110350 )  " );
			_days = new DateCriteriaDayRangeEvaluator("(  ( ow_polled >= 20080413110350 AND ow_polled <= 20090413110350 )  ) ", 2).parse();
			for (String _d : _days) {
				System.out.println(_d);
			}
			System.out.println("\now_polled = 20080315010000");
			_days = new DateCriteriaDayRangeEvaluator("ow_polled = 20080315010000", 2).parse();
			for (String _d : _days) {
				System.out.println(_d);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		for (String _d : _days) {
			System.out.println(_d);
		}
	}
}
