/*
 * Holds the placeholder strings that query or template text can carry, each being the constant's
 * name without the _TOKEN suffix, wrapped in '#' signs. A HashMap keyed by these strings can be
 * passed to XmlDocumentReader.replacePlaceholders, which replaces only the first occurrence of
 * each key with its value's toString. Every key in that map must therefore appear in the text, or
 * StringBuffer.replace receives an index of -1 and throws.
 */
package com.braderen.product.database;

/**
 * Fields of an interface are implicitly public, static and final, so any class that implements it
 * can name these tokens without qualification.
 */
public interface PlaceholderTokens {
		/**The token for the seqno place holder*/
		public final String SEQNO_TOKEN = "#SEQNO#";
		/**The token for the parameterfor place holder*/
		public final String PARAMETERFOR_TOKEN = "#PARAMETERFOR#";
		/**The token for the usedfor place holder*/
		public final String USEDFOR_TOKEN = "#USEDFOR#";
		/**The token for the featureno place holder*/
		public final String FEATURENO_TOKEN = "#FEATURENO#";
		/**The token for the featuretype place holder*/
		public final String FEATURETYPE_TOKEN = "#FEATURETYPE#";
		/**The token for the status place holder*/
		public final String STATUS_TOKEN = "#STATUS#";		
		/**
		 * The '#' on both ends keeps one token from being found inside another: "#SEQNO#" does not
		 * occur in "#MSEQNO#", "#SEQNOA#" or "#SEQNOS_STR#", so indexOf lands on the intended
		 * placeholder.
		 */
		public final String MSEQNO_TOKEN = "#MSEQNO#";
		public final String SEQTYPE_TOKEN = "#SEQTYPE#";
		public final String FRAG_SEQTYPE_TOKEN = "#FRAG_SEQTYPE#";
		public final String ACCNNO_TOKEN = "#ACCNNO#";
		public final String STARTINDX_TOKEN = "#STARTINDX#";
		public final String OFFSET_TOKEN = "#OFFSET#";
		public final String CH_NO_TOKEN = "#CH_NO#";
		public final String CH_CHECKED_TOKEN = "#CH_CHECKED#";
		public final String SNP_NO_TOKEN = "#SNP_NO#";
		public final String SNP_LOCATION_TOKEN = "#SNP_LOCATION#";		
		public final String RCONDITIONTYPE_TOKEN = "#RCONDITIONTYPE#";
		public final String PARAMTYPE_TOKEN = "#PARAMTYPE#";
		public final String PP_NO_TOKEN = "#PP_NO#";
		public final String PP_CHECKED_TOKEN = "#PP_CHECKED#";
		public final String PB_NO_TOKEN = "#PB_NO#";
		public final String PB_CHECKED_TOKEN = "#PB_CHECKED#";
		public final String PB_NOPREV_TOKEN = "#PB_NOPREV#";
		public final String PB_NONEW_TOKEN = "#PB_NONEW#";
		/**
		 * "#STATUS#" is not found inside "#STATUS_COL#" for the same reason, since its closing '#'
		 * must follow STATUS directly.
		 */
		public final String STATUS_COL_TOKEN = "#STATUS_COL#";
		public final String PRIMERSTATUS_TOKEN = "#PRIMERSTATUS#";
		public final String PROBESTATUS_TOKEN = "#PROBESTATUS#";
		public final String PPBLASTSTATUS_TOKEN = "#PPBLASTSTATUS#";
		public final String PROBEBLASTSTATUS_TOKEN = "#PROBEBLASTSTATUS#";		
		public final String AMPLBLASTSTATUS_TOKEN = "#AMPLBLASTSTATUS#";
		public final String SEQBLASTSTATUS_TOKEN = "#SEQBLASTSTATUS#";
		public final String SEQNOS_STR_TOKEN = "#SEQNOS_STR#";
		public final String PBNOS_STR_TOKEN = "#PBNOS_STR#";
		public final String PPNOS_STR_TOKEN = "#PPNOS_STR#";
		public final String PPNOS_STRA_TOKEN = "#PPNOS_STRA#";
		public final String PPNOS_STRB_TOKEN = "#PPNOS_STRB#";
		/**
		 * SEQNOA and SEQNOB are separate keys, so one text can hold both and the map fills each
		 * with its own value.
		 */
		public final String SEQNOA_TOKEN = "#SEQNOA#";
		public final String SEQNOB_TOKEN = "#SEQNOB#";
		public final String COLUMNSSET_TOKEN = "#COLUMNSSET#";
		public final String SEQNOSET_TOKEN = "#SEQNOSET#";
		public final String GROUPNO_TOKEN = "#GROUPNO#";
		public final String APPKEY_TOKEN = "#APPKEY#";
		public final String FRAGMENTNO_TOKEN = "#FRAGMENTNO#";
		public final String BLASTSEARCHMODE_TOKEN = "#BLASTSEARCHMODE#";
		public final String BLASTTYPE_TOKEN = "#BLASTTYPE#";
		public final String BLASTFOR_TOKEN = "#BLASTFOR#";		
		public final String BLASTFORSETA_TOKEN = "#BLASTFORSETA#";
		public final String BLASTFORSETB_TOKEN = "#BLASTFORSETB#";
		public final String MODE_TOKEN = "#MODE#";
		public final String BLASTID_TOKEN = "#BLASTID#";
		public final String PRIMERPAIRNO_TOKEN = "#PRIMERPAIRNO#";
		public final String PROBENOS_TOKEN = "#PROBENOS#";
		public final String BEACONNO_TOKEN = "#BEACONNO#";
		/**
		 * "#TYPE#" and "#TYPESET#" differ right after TYPE, so replacing one never touches the
		 * other.
		 */
		public final String TYPE_TOKEN = "#TYPE#";
		public final String TYPESET_TOKEN = "#TYPESET#";
		public final String INNER_PRIMER_TOKEN = "#INNER_PRIMER#";
		public final String OUTER_PRIMER_TOKEN = "#OUTER_PRIMER#";
		public final String VAL_TOKEN = "#VAL#";		
		public final String SORT_COL_TOKEN = "#SORT_COL#";
		public final String MUTATION_NO_TOKEN = "#MUTATION_NO#";
}
