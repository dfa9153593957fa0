package navigation;

/**
 * An identifier for the backing class com.bravelix.flows.benefits.BenefitDetailViewModel.
 */
public final class BenefitDetailViewModelClassName {
     /**
      * Returns the fully qualified name as a plain string literal.
      */
     public static String className(){
         return "com.bravelix.flows.benefits.BenefitDetailViewModel";
     }
}
