package sat;

import java.util.Calendar;

/**
 * <p>Description: <code>ToolkitSAT</code> contiene una colección de funciones auxiliares
 * comunes a las aplicaciones de captura.<br>
 * <br>
 * Idioma de Documentación: Español<br>
 * Convenio de Nombres: Inglés<br>
 * </p>
 */
public class ToolkitSAT {
	//Sistemas de caracteres.
	/**
	 * NUMERIC contiene los dígitos.
	 */
	public static final String NUMERIC = "0123456789";
	/**
	 * ALPHABETIC_UPPERCASE contiene las letras mayúsculas sin acentos.
	 */
	public static final String ALPHABETIC_UPPERCASE = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	/**
	 * ALPHANUMERIC_UPPERCASE contiene las letras mayúsculas sin acentos y los dígitos.
	 */
	public static final String ALPHANUMERIC_UPPERCASE = ALPHABETIC_UPPERCASE+NUMERIC;
	/**
	 * ALPHABETIC_RFC contiene las letras permitidas en un RFC.
	 */
	public static final String ALPHABETIC_RFC = ALPHABETIC_UPPERCASE+"Ñ&";
	/**
	 * ALPHANUMERIC_RFC contiene las letras y los dígitos permitidos en un RFC.
	 */
	public static final String ALPHANUMERIC_RFC = ALPHABETIC_RFC+NUMERIC;
	/**
	 * ALPHABETIC_NAME contiene los caracteres permitidos en nombres y apellidos.
	 */
	public static final String ALPHABETIC_NAME = ALPHABETIC_UPPERCASE+"ÑÁÉÍÓÚÜ ";
	/**
	 * ALPHANUMERIC_NAME contiene los caracteres permitidos en una denominación o razón social.
	 */
	public static final String ALPHANUMERIC_NAME = ALPHABETIC_NAME+NUMERIC;
	//Tipos de contribuyente.
	/**
	 * CONTRIBUTOR_TYPE_KEYS contiene las llaves de los tipos de contribuyente:
	 * persona física, persona moral y contribuyente sin RFC.
	 */
	public static final String CONTRIBUTOR_TYPE_KEYS[] = { "PF", "PM", "SR" };
	/**
	 * DECLARATION_TYPE_KEYS contiene las llaves de los tipos de declaración: normal y complementaria.
	 */
	public static final String DECLARATION_TYPE_KEYS[] = { "N", "C" };
	//Tipos de período, en las posiciones que marca la llave 31 de INFORMATIC_TAXES_KEYS.
	/**
	 * PERIOD_TYPE_KEYS contiene las llaves de los tipos de período.
	 */
	public static final String PERIOD_TYPE_KEYS[] = { "1", "2", "3", "4", "5", "6", "7", "8" };
	/**
	 * PERIOD_TYPE_ITEMS contiene las descripciones de los tipos de período.
	 */
	public static final String PERIOD_TYPE_ITEMS[] = { "Mensual", "Bimestral", "Trimestral", "Cuatrimestral", "Semestral A", "Semestral B", "Sin período", "Del ejercicio" };
	//Períodos de cada tipo, en orden de calendario; las llaves son únicas entre todos los tipos.
	public static final String MONTHLY_PERIOD_KEYS[] = { "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12" };
	/**
	 * Index order matches Calendar.MONTH, 0 for January; getDateTextualFormat relies on it.
	 */
	public static final String MONTHLY_PERIOD_ITEMS[] = { "Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre" };
	public static final String BIMONTHLY_PERIOD_KEYS[] = { "13", "14", "15", "16", "17", "18" };
	public static final String BIMONTHLY_PERIOD_ITEMS[] = { "Enero-Febrero", "Marzo-Abril", "Mayo-Junio", "Julio-Agosto", "Septiembre-Octubre", "Noviembre-Diciembre" };
	public static final String QUARTERLY_PERIOD_KEYS[] = { "19", "20", "21", "22" };
	public static final String QUARTERLY_PERIOD_ITEMS[] = { "Enero-Marzo", "Abril-Junio", "Julio-Septiembre", "Octubre-Diciembre" };
	public static final String CUATRIMESTRAL_PERIOD_KEYS[] = { "23", "24", "25" };
	public static final String CUATRIMESTRAL_PERIOD_ITEMS[] = { "Enero-Abril", "Mayo-Agosto", "Septiembre-Diciembre" };
	public static final String SEMESTRAL_A_PERIOD_KEYS[] = { "26", "27" };
	public static final String SEMESTRAL_A_PERIOD_ITEMS[] = { "Enero-Junio", "Julio-Diciembre" };
	public static final String YEAR_PERIOD_KEYS[] = { "28" };
	public static final String YEAR_PERIOD_ITEMS[] = { "Del ejercicio" };
	//Períodos de cada tipo en las posiciones de PERIOD_TYPE_KEYS; los tipos 5 y 6 no tienen.
	private static final String PERIOD_KEYS[][] = { MONTHLY_PERIOD_KEYS, BIMONTHLY_PERIOD_KEYS, QUARTERLY_PERIOD_KEYS, CUATRIMESTRAL_PERIOD_KEYS, SEMESTRAL_A_PERIOD_KEYS, null, null, YEAR_PERIOD_KEYS };
	/**
	 * Must stay parallel to PERIOD_KEYS row by row and element by element, because getPeriodItem
	 * reads both at the same positions.
	 */
	private static final String PERIOD_ITEMS[][] = { MONTHLY_PERIOD_ITEMS, BIMONTHLY_PERIOD_ITEMS, QUARTERLY_PERIOD_ITEMS, CUATRIMESTRAL_PERIOD_ITEMS, SEMESTRAL_A_PERIOD_ITEMS, null, null, YEAR_PERIOD_ITEMS };

	/**
	 * isStringAccept verifica que todos los caracteres de una cadena estén en un sistema de caracteres.
	 * @param value la cadena a verificar.
	 * @param charValues el sistema de caracteres permitido.
	 * @return <b>true</b> si todos los caracteres están permitidos, <b>false</b> en otro caso o si alguno es nulo.
	 */
	public static boolean isStringAccept(String value, String charValues) {
		// An empty value is accepted, so the caller must check for emptiness, as ConceptSAT does.
		if(value==null || charValues==null)
			return false;
		for(int i=0; i<value.length(); i++) {
			// Matching is exact per character, so a lowercase letter fails against the uppercase
			// sets.
			if(charValues.indexOf(value.charAt(i))<0)
				return false;
		}
		return true;
	}
	/**
	 * isStringAccept verifica que una cadena sea igual a alguno de los elementos de una lista.
	 * @param value la cadena a verificar.
	 * @param list la lista de cadenas permitidas.
	 * @return <b>true</b> si la cadena está en la lista, <b>false</b> en otro caso.
	 */
	public static boolean isStringAccept(String value, String[] list) {
		return getStringIndex(value, list)>=0;
	}
	/**
	 * getStringIndex obtiene la posición de una cadena en una lista.
	 * @param value la cadena a buscar.
	 * @param list la lista de cadenas.
	 * @return la posición de la cadena, o -1 si no está en la lista.
	 */
	public static int getStringIndex(String value, String[] list) {
		// A null value or list ends the loop at once and gives -1. With duplicates, the first
		// equal element wins.
		for(int i=0; value!=null && list!=null && i<list.length; i++) {
			if(value.equals(list[i]))
				return i;
		}
		return -1;
	}
	/**
	 * getLongValue convierte una cadena a número.
	 * @param value la cadena a convertir.
	 * @return el valor numérico, o 0 si la cadena está vacía o no es un número.
	 */
	public static long getLongValue(String value) {
		try {
			// Surrounding spaces are trimmed. Null, "", non-numbers and values beyond the long
			// range all throw NumberFormatException here and yield 0.
			return Long.parseLong(getTrimString(value));
		} catch(NumberFormatException exception) {
			return 0L;
		}
	}
	/**
	 * removeSpecifiedCharacters elimina de una cadena todas las apariciones de un carácter.
	 * @param value la cadena original.
	 * @param character el carácter a eliminar.
	 * @return la cadena sin el carácter, o "" si la cadena es nula.
	 */
	public static String removeSpecifiedCharacters(String value, char character) {
		StringBuffer result = new StringBuffer();
		for(int i=0; value!=null && i<value.length(); i++) {
			if(value.charAt(i)!=character)
				result.append(value.charAt(i));
		}
		return result.toString();
	}
	/**
	 * getTrimString elimina los espacios al inicio y al final de una cadena.
	 * @param value la cadena original.
	 * @return la cadena sin espacios en los extremos, o "" si la cadena es nula.
	 */
	public static String getTrimString(String value) {
		return value==null ? "" : value.trim();
	}
	/**
	 * getAmount da formato de importe a una cantidad entera, con comas de miles.
	 * Las comas que ya tenga la cantidad se ignoran, por ejemplo "1500" da "1,500".
	 * @param amount la cantidad a formatear.
	 * @return la cantidad con comas de miles.
	 */
	public static String getAmount(String amount) {
		// Only commas are removed; any other non-digit character stays in the output.
		String digits = removeSpecifiedCharacters(amount, ',');
		String result = "";
		// Groups of three are taken from the right. For "1234567", i=7 gives "567", i=4 gives
		// "234,567" and i=1 gives "1,234,567". Empty input yields "".
		for(int i=digits.length(); i>0; i-=3) {
			result = digits.substring(Math.max(0, i-3), i)+(result.length()>0 ? ","+result : "");
		}
		return result;
	}
	/**
	 * getXMLFormat sustituye los caracteres reservados de XML por sus entidades.
	 * @param value la cadena original.
	 * @return la cadena lista para escribirse en XML, o "" si la cadena es nula.
	 */
	public static String getXMLFormat(String value) {
		StringBuffer result = new StringBuffer();
		for(int i=0; value!=null && i<value.length(); i++) {
			char character = value.charAt(i);
			// Each character is replaced once, so an existing &amp; becomes &amp;amp;.
			if(character=='&')
				result.append("&amp;");
			else if(character=='<')
				result.append("&lt;");
			else if(character=='>')
				result.append("&gt;");
			else if(character=='"')
				result.append("&quot;");
			else if(character=='\'')
				result.append("&apos;");
			else
				result.append(character);
		}
		return result.toString();
	}
	/**
	 * getCalendar convierte una fecha escrita en un formato como "dd/mm/aaaa" o "aaaammdd".
	 * @param date la fecha a convertir.
	 * @param format el formato de la fecha: "dd" el día, "mm" el mes, "aaaa" el año.
	 * @return la fecha, o <b>null</b> si no es una fecha real en ese formato.
	 */
	public static Calendar getCalendar(String date, String format) {
		// A null input or a length mismatch yields null before any parsing.
		if(date==null || format==null || date.length()!=format.length())
			return null;
		//Los campos deben ser dígitos y los separadores iguales a los del formato.
		for(int i=0; i<format.length(); i++) {
			// Any position holding d, m or a in the format must be a digit. Every other character
			// must match the format literally, like the slashes of "dd/mm/aaaa".
			if("dma".indexOf(format.charAt(i))>=0 ? NUMERIC.indexOf(date.charAt(i))<0 : date.charAt(i)!=format.charAt(i))
				return null;
		}
		Calendar calendar = Calendar.getInstance();
		// clear zeroes the time fields, so only year, month and day are set.
		calendar.clear();
		// Non-lenient, so out-of-range fields throw instead of rolling over. "31/02/2026" yields
		// null, not a March date.
		calendar.setLenient(false);
		// The format must contain "aaaa", "mm" and "dd"; otherwise indexOf gives -1 and substring
		// throws. The month is stored zero-based.
		calendar.set((int) getLongValue(date.substring(format.indexOf("aaaa"), format.indexOf("aaaa")+4)), (int) getLongValue(date.substring(format.indexOf("mm"), format.indexOf("mm")+2))-1, (int) getLongValue(date.substring(format.indexOf("dd"), format.indexOf("dd")+2)));
		try {
			// getTime forces the fields to be computed, and that is where the non-lenient check
			// throws.
			calendar.getTime();
		} catch(IllegalArgumentException exception) {
			return null;
		}
		return calendar;
	}
	/**
	 * isDateAccept verifica que una cadena sea una fecha real en el formato dado.
	 * @param date la fecha a verificar.
	 * @param format el formato de la fecha.
	 * @return <b>true</b> si es una fecha válida, <b>false</b> en otro caso.
	 * @see #getCalendar(String, String)
	 */
	public static boolean isDateAccept(String date, String format) {
		return getCalendar(date, format)!=null;
	}
	/**
	 * getStringDate escribe una fecha en el formato dado.
	 * @param date la fecha.
	 * @param format el formato de la fecha: "dd" el día, "mm" el mes, "aaaa" el año.
	 * @return la fecha escrita en el formato.
	 */
	public static String getStringDate(Calendar date, String format) {
		int day = date.get(Calendar.DAY_OF_MONTH);
		int month = date.get(Calendar.MONTH)+1;
		// Day and month are zero-padded to two digits, while the year is written unpadded. The
		// substitutions insert only digits, so a later replace cannot match them.
		return format.replace("dd", (day<10 ? "0" : "")+day).replace("mm", (month<10 ? "0" : "")+month).replace("aaaa", ""+date.get(Calendar.YEAR));
	}
	/**
	 * getStringDate escribe la fecha de hoy en el formato dado.
	 * @param format el formato de la fecha.
	 * @return la fecha de hoy escrita en el formato.
	 */
	public static String getStringDate(String format) {
		return getStringDate(Calendar.getInstance(), format);
	}
	/**
	 * getDateTextualFormat escribe una fecha con palabras, por ejemplo "12 de diciembre de 2026".
	 * @param date la fecha.
	 * @param format el formato de la fecha.
	 * @return la fecha con palabras, o "" si no es una fecha válida.
	 */
	public static String getDateTextualFormat(String date, String format) {
		Calendar calendar = getCalendar(date, format);
		if(calendar==null)
			return "";
		// The day is not padded: "05/05/2026" with "dd/mm/aaaa" gives "5 de mayo de 2026".
		return calendar.get(Calendar.DAY_OF_MONTH)+" de "+MONTHLY_PERIOD_ITEMS[calendar.get(Calendar.MONTH)].toLowerCase()+" de "+calendar.get(Calendar.YEAR);
	}
	/**
	 * getPeriodItem obtiene la descripción de la llave de un período de cualquier tipo.
	 * @param periodKey la llave del período.
	 * @return la descripción del período, o "" si la llave no existe.
	 */
	public static String getPeriodItem(String periodKey) {
		// getStringIndex returns -1 for the null rows, so they are skipped. Keys are unique across
		// types, so the first match is the only one.
		for(int i=0; i<PERIOD_KEYS.length; i++) {
			int index = getStringIndex(periodKey, PERIOD_KEYS[i]);
			if(index>=0)
				return PERIOD_ITEMS[i][index];
		}
		return "";
	}
	/**
	 * getLastPeriodKey obtiene la llave del período de un tipo dado que contiene una fecha.
	 * @param periodType el tipo de período, de acuerdo a PERIOD_TYPE_KEYS.
	 * @param date la fecha.
	 * @return la llave del período, o "" si el tipo no tiene períodos.
	 */
	public static String getLastPeriodKey(String periodType, Calendar date) {
		int type = getStringIndex(periodType, PERIOD_TYPE_KEYS);
		// An unknown type, a type without periods or a null date yields "". Month m (0 to 11) maps
		// to m*length/12. For May, month 4, quarterly gives 4*4/12 = 1, key "20", and bimonthly
		// gives 4*6/12 = 2, key "15".
		if(type<0 || PERIOD_KEYS[type]==null || date==null)
			return "";
		//Los períodos de cada tipo dividen los doce meses en partes iguales.
		return PERIOD_KEYS[type][date.get(Calendar.MONTH)*PERIOD_KEYS[type].length/12];
	}
}
