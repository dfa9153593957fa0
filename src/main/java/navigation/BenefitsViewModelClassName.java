package navigation;

/**
 * An identifier for the backing class com.bravelix.flows.benefits.BenefitsViewModel.
 */
public final class BenefitsViewModelClassName {
     /**
      * Returns the fully qualified name as a plain string literal.
      */
     public static String className(){
         return "com.bravelix.flows.benefits.BenefitsViewModel";
     }
}
