/*
 * Converts an integer id into an Android style resource id from the generated R.style class, using
 * one large switch in the static method mResTema. Any id without a case falls back to
 * R.style.MiTema. Ids 1–60 select styles whose names end in 700. Adding 100, 200 or 300 to one of
 * those ids selects the style with the same name ending in 500, 300 or 100. Ids 401 and 421–460
 * select styles prefixed with Blanco, ids 521–559 select styles prefixed with Negro, and 1031 and
 * 1040 select two styles outside that naming scheme. The mapping keeps no state and needs no
 * instance, while getInstance separately offers one lazily created object.
 */
package top.selvizo.data.themes;

import top.selvizo.activity.R;

/**
 * The only field is the static reference to the single instance, so the class carries no
 * per-object data. Every result of mResTema depends solely on its argument, and calling it twice
 * with the same id always yields the same R.style value.
 */
public class Tema {
    
    /**
     * Starts as null and is assigned only inside getInstance. Nothing else in this class reassigns
     * it, so once set it keeps pointing at the same object.
     */
    private static Tema instance;
    
    /**
     * Creates the single object lazily. The first call finds the field null, builds a Tema and
     * stores it, and every later call returns that stored object. mResTema is static, so calling
     * this method is not needed to reach the mapping.
     */
    public static Tema getInstance() {
        
        // Worked trace: on the first call instance is null, so the branch runs and stores a new
        // Tema. On the second call the branch is skipped, so both calls return references that
        // compare equal with ==.
        if(instance == null) { instance = new Tema(); }
        
        return instance;
        
    }
    
    /**
     * Being private, the constructor stops other classes from writing new Tema(), which leaves
     * getInstance as the way to obtain an object. It has nothing to initialise because the class
     * holds no instance fields.
     */
    private Tema() { }
    
    // Maps a theme id to its style resource; unknown ids fall back to MiTema.
    public static int mResTema(int pIdTema) {
        
        // mTema starts with no value. Java's definite-assignment rule accepts the return at the
        // end only because every case branch and the default assign it before their break. A new
        // case that forgets the assignment therefore fails to compile instead of returning an
        // undefined value.
        int mTema;
        
        // The switch compares the exact int against each label, with no range arithmetic. Each
        // supported id needs its own label, and Java rejects two labels with the same value at
        // compile time. For example, 13 jumps straight to the Azul700 branch, while 0, 61 or a
        // negative number matches no label and goes to default.
        switch(pIdTema) {
                
            // Ids 1 to 20 each select a style whose name is a single word plus 700. These twenty
            // names form the base set from which the other groups are built: the +100, +200 and
            // +300 ranges, the Blanco prefix at 421–440 and the Negro prefix at 521–539.
            case 1:
                
                mTema = R.style.Rosado700;
                
                // Each break ends the switch right after its assignment. Without this one, id 1
                // would fall through into case 2, whose assignment and break would leave Rojo700
                // as the result instead of Rosado700.
                break;
                
                
            // The labels are written in ascending order, which makes gaps easy to spot. Java
            // matches on the value alone, so the position of a case in the source has no effect on
            // which branch runs.
            case 2:
                
                mTema = R.style.Rojo700;
                
                break;
                
                
            case 3:
                
                mTema = R.style.NaranjaOscuro700;
                
                break;
                
                
            case 4:
                
                mTema = R.style.Naranja700;
                
                break;
                
                
            case 5:
                
                mTema = R.style.Dorado700;
                
                break;
                
                
            case 6:
                
                mTema = R.style.Amarillo700;
                
                break;
                
                
            case 7:
                
                mTema = R.style.Lima700;
                
                break;
                
                
            case 8:
                
                mTema = R.style.VerdeClaro700;
                
                break;
                
                
            // Verde, base id 9, shows the full fan-out of a single name. It is returned by 9, 109,
            // 209 and 309 with endings 700, 500, 300 and 100, and as BlancoVerde700 at 429 and
            // NegroVerde700 at 529. Finding every id for a style name means checking each of those
            // places.
            case 9:
                
                mTema = R.style.Verde700;
                
                break;
                
                
            case 10:
                
                mTema = R.style.Turquesa700;
                
                break;
                
                
                
            // Id 11 serves as an offset base in the same way. Ids 111, 211 and 311 return Cian500,
            // Cian300 and Cian100, and ids 431 and 531 return BlancoCian700 and NegroCian700.
            case 11:
                
                mTema = R.style.Cian700;
                
                break;
                
                
            case 12:
                
                mTema = R.style.AzulClaro700;
                
                break;
                
                
            case 13:
                
                mTema = R.style.Azul700;
                
                break;
                
                
            case 14:
                
                mTema = R.style.Indigo700;
                
                break;
                
                
            case 15:
                
                mTema = R.style.Morado700;
                
                break;
                
                
            case 16:
                
                mTema = R.style.Purpura700;
                
                break;
                
                
            case 17:
                
                mTema = R.style.Marron700;
                
                break;
                
                
            case 18:
                
                mTema = R.style.Gris700;
                
                break;
                
                
                
            case 19:
                
                mTema = R.style.GrisAzul700;
                
                break;
                
                
            // Id 20 closes the single-name set. Its name, Negro, is also the prefix used at
            // 521–559. Those Negro-prefixed labels stop at 539 and resume at 541, so no label
            // builds a NegroNegro700 style, and 540 falls to default.
            case 20:
                
                mTema = R.style.Negro700;
                
                break;
                
                
                
                
            // Ids 21 to 40 select two-name styles ending in 700. The first word always matches
            // base id n − 20. For example, 21 − 20 = 1 gives Rosado, completed here as
            // RosadoVerde700, and 40 − 20 = 20 gives Negro, completed as NegroRojo700.
            case 21:
                
                mTema = R.style.RosadoVerde700;
                
                break;
                
                
                
            case 22:
                
                mTema = R.style.RojoTurquesa700;
                
                break;
                
                
            case 23:
                
                mTema = R.style.NaranjaOscuroCian700;
                
                break;
                
                
            case 24:
                
                mTema = R.style.NaranjaAzulClaro700;
                
                break;
                
                
                
            case 25:
                
                mTema = R.style.DoradoAzul700;
                
                break;
                
                
                
            case 26:
                
                mTema = R.style.AmarilloIndigo700;
                
                break;
                
                
            case 27:
                
                mTema = R.style.LimaMorado700;
                
                break;
                
                
            case 28:
                
                mTema = R.style.VerdeClaroPurpura700;
                
                break;
                
                
                
                
            // Ids 29 to 36 repeat the pairs of ids 21 to 28 with the two words swapped. For
            // example, 21 gives RosadoVerde700 and 29 gives VerdeRosado700, and 28 gives
            // VerdeClaroPurpura700 while 36 gives PurpuraVerdeClaro700. Each order is a separate
            // style resource with its own id.
            case 29:
                
                mTema = R.style.VerdeRosado700;
                
                break;
                
                
                
            case 30:
                
                mTema = R.style.TurquesaRojo700;
                
                break;
                
                
                
            case 31:
                
                mTema = R.style.CianNaranjaOscuro700;
                
                break;
                
                
            case 32:
                
                mTema = R.style.AzulClaroNaranja700;
                
                break;
                
                
            case 33:
                
                mTema = R.style.AzulDorado700;
                
                break;
                
                
            case 34:
                
                mTema = R.style.IndigoAmarillo700;
                
                break;
                
                
            case 35:
                
                mTema = R.style.MoradoLima700;
                
                break;
                
                
                
            case 36:
                
                mTema = R.style.PurpuraVerdeClaro700;
                
                break;
                
                
                
            // Ids 37 to 39 pair Marron, Gris and GrisAzul (base ids 17–19) only among themselves.
            // Id 40 then pairs Negro with Rojo, which keeps the first-word rule n − 20 intact
            // across the whole 21–40 range.
            case 37:
                
                mTema = R.style.MarronGrisAzul700;
                
                break;
                
                
            case 38:
                
                mTema = R.style.GrisMarron700;
                
                break;
                
                
            case 39:
                
                mTema = R.style.GrisAzulGris700;
                
                break;
                
                
                
            case 40:
                
                mTema = R.style.NegroRojo700;
                
                break;
                
                
                
                
            // Ids 41 to 60 select three-name styles ending in 700, whose first word follows base
            // id n − 40. For example, 41 begins with Rosado and 60 with Negro. These names have no
            // Blanco- or Negro-prefixed counterparts here, because the Blanco labels end at 460
            // and the Negro labels at 559.
            case 41:
                
                mTema = R.style.RosadoCianAmarillo700;
                
                break;
                
                
                
            case 42:
                
                mTema = R.style.RojoAzulClaroLima700;
                
                break;
                
                
            case 43:
                
                mTema = R.style.NaranjaOscuroAzulVerdeClaro700;
                
                break;
                
                
            case 44:
                
                mTema = R.style.NaranjaIndigoVerde700;
                
                break;
                
                
                
            case 45:
                
                mTema = R.style.DoradoMoradoTurquesa700;
                
                break;
                
                
                
            // The four cases 46, 146, 246 and 346 all share the base name AmarilloPupuraCian.
            // Renaming that style resource means changing all four references, or the build stops
            // on a missing R.style field.
            case 46:
                
                mTema = R.style.AmarilloPupuraCian700;
                
                break;
                
                
            case 47:
                
                mTema = R.style.LimaRosaAzulClaro700;
                
                break;
                
                
            case 48:
                
                mTema = R.style.VerdeClaroRojoAzul700;
                
                break;
                
                
                
                
            case 49:
                
                mTema = R.style.VerdeNaranjaOscuroIndigo700;
                
                break;
                
                
                
            case 50:
                
                mTema = R.style.TurquesaNaranjaMorado700;
                
                break;
                
                
                
            case 51:
                
                mTema = R.style.CianDoradoPurpura700;
                
                break;
                
                
            case 52:
                
                mTema = R.style.AzulClaroAmarilloRosa700;
                
                break;
                
                
            case 53:
                
                mTema = R.style.AzulLimaRojo700;
                
                break;
                
                
            case 54:
                
                mTema = R.style.IndigoVerdeClaroNaranjaOscuro700;
                
                break;
                
                
            case 55:
                
                mTema = R.style.MoradoVerdeNaranja700;
                
                break;
                
                
                
            case 56:
                
                mTema = R.style.PurpuraTurquesaDorado700;
                
                break;
                
                
                
            case 57:
                
                mTema = R.style.MarronGrisGrisAzul700;
                
                break;
                
                
            case 58:
                
                mTema = R.style.GrisGrisAzulMarron700;
                
                break;
                
                
            case 59:
                
                mTema = R.style.GrisAzulMarronGris700;
                
                break;
                
                
            // Id 60 is the last label of the 700 range. Ids 61 through 100 have no case, so they
            // return MiTema from the default branch.
            case 60:
                
                mTema = R.style.NegroVerdeAmarillo700;
                
                break;
                
                
                
                
                
            // Ids 101 to 160 mirror ids 1 to 60 one for one, keeping each name and changing only
            // the ending from 700 to 500. For example, 101 − 100 = 1 and id 1 gives Rosado700, so
            // 101 gives Rosado500. Likewise 160 gives NegroVerdeAmarillo500 for id 60's
            // NegroVerdeAmarillo700.
            case 101:
                
                mTema = R.style.Rosado500;
                
                break;
                
                
            case 102:
                
                mTema = R.style.Rojo500;
                
                break;
                
                
            case 103:
                
                mTema = R.style.NaranjaOscuro500;
                
                break;
                
                
            case 104:
                
                mTema = R.style.Naranja500;
                
                break;
                
                
            case 105:
                
                mTema = R.style.Dorado500;
                
                break;
                
                
            case 106:
                
                mTema = R.style.Amarillo500;
                
                break;
                
                
            case 107:
                
                mTema = R.style.Lima500;
                
                break;
                
                
            case 108:
                
                mTema = R.style.VerdeClaro500;
                
                break;
                
                
            case 109:
                
                mTema = R.style.Verde500;
                
                break;
                
                
            case 110:
                
                mTema = R.style.Turquesa500;
                
                break;
                
                
                
            case 111:
                
                mTema = R.style.Cian500;
                
                break;
                
                
            case 112:
                
                mTema = R.style.AzulClaro500;
                
                break;
                
                
            case 113:
                
                mTema = R.style.Azul500;
                
                break;
                
                
            case 114:
                
                mTema = R.style.Indigo500;
                
                break;
                
                
            case 115:
                
                mTema = R.style.Morado500;
                
                break;
                
                
            case 116:
                
                mTema = R.style.Purpura500;
                
                break;
                
                
            case 117:
                
                mTema = R.style.Marron500;
                
                break;
                
                
            case 118:
                
                mTema = R.style.Gris500;
                
                break;
                
                
                
            case 119:
                
                mTema = R.style.GrisAzul500;
                
                break;
                
                
            case 120:
                
                mTema = R.style.Negro500;
                
                break;
                
                
                
                
            // The two-name part of the 500 range follows the same trace. 121 − 100 = 21, and id 21
            // gives RosadoVerde700, so this case gives RosadoVerde500. In the same way, 140 gives
            // NegroRojo500.
            case 121:
                
                mTema = R.style.RosadoVerde500;
                
                break;
                
                
                
            case 122:
                
                mTema = R.style.RojoTurquesa500;
                
                break;
                
                
            case 123:
                
                mTema = R.style.NaranjaOscuroCian500;
                
                break;
                
                
            case 124:
                
                mTema = R.style.NaranjaAzulClaro500;
                
                break;
                
                
                
            case 125:
                
                mTema = R.style.DoradoAzul500;
                
                break;
                
                
                
            case 126:
                
                mTema = R.style.AmarilloIndigo500;
                
                break;
                
                
            case 127:
                
                mTema = R.style.LimaMorado500;
                
                break;
                
                
            case 128:
                
                mTema = R.style.VerdeClaroPurpura500;
                
                break;
                
                
                
                
            case 129:
                
                mTema = R.style.VerdeRosado500;
                
                break;
                
                
                
            case 130:
                
                mTema = R.style.TurquesaRojo500;
                
                break;
                
                
                
            case 131:
                
                mTema = R.style.CianNaranjaOscuro500;
                
                break;
                
                
            case 132:
                
                mTema = R.style.AzulClaroNaranja500;
                
                break;
                
                
            case 133:
                
                mTema = R.style.AzulDorado500;
                
                break;
                
                
            case 134:
                
                mTema = R.style.IndigoAmarillo500;
                
                break;
                
                
            case 135:
                
                mTema = R.style.MoradoLima500;
                
                break;
                
                
                
            case 136:
                
                mTema = R.style.PurpuraVerdeClaro500;
                
                break;
                
                
                
            case 137:
                
                mTema = R.style.MarronGrisAzul500;
                
                break;
                
                
            case 138:
                
                mTema = R.style.GrisMarron500;
                
                break;
                
                
            case 139:
                
                mTema = R.style.GrisAzulGris500;
                
                break;
                
                
                
            case 140:
                
                mTema = R.style.NegroRojo500;
                
                break;
                
                
                
                
            case 141:
                
                mTema = R.style.RosadoCianAmarillo500;
                
                break;
                
                
                
            case 142:
                
                mTema = R.style.RojoAzulClaroLima500;
                
                break;
                
                
            case 143:
                
                mTema = R.style.NaranjaOscuroAzulVerdeClaro500;
                
                break;
                
                
            case 144:
                
                mTema = R.style.NaranjaIndigoVerde500;
                
                break;
                
                
                
            case 145:
                
                mTema = R.style.DoradoMoradoTurquesa500;
                
                break;
                
                
                
            case 146:
                
                mTema = R.style.AmarilloPupuraCian500;
                
                break;
                
                
            case 147:
                
                mTema = R.style.LimaRosaAzulClaro500;
                
                break;
                
                
            case 148:
                
                mTema = R.style.VerdeClaroRojoAzul500;
                
                break;
                
                
                
                
            case 149:
                
                mTema = R.style.VerdeNaranjaOscuroIndigo500;
                
                break;
                
                
                
            case 150:
                
                mTema = R.style.TurquesaNaranjaMorado500;
                
                break;
                
                
                
            case 151:
                
                mTema = R.style.CianDoradoPurpura500;
                
                break;
                
                
            case 152:
                
                mTema = R.style.AzulClaroAmarilloRosa500;
                
                break;
                
                
            case 153:
                
                mTema = R.style.AzulLimaRojo500;
                
                break;
                
                
            case 154:
                
                mTema = R.style.IndigoVerdeClaroNaranjaOscuro500;
                
                break;
                
                
            case 155:
                
                mTema = R.style.MoradoVerdeNaranja500;
                
                break;
                
                
                
                
            case 156:
                
                mTema = R.style.PurpuraTurquesaDorado500;
                
                break;
                
                
                
            case 157:
                
                mTema = R.style.MarronGrisGrisAzul500;
                
                break;
                
                
            case 158:
                
                mTema = R.style.GrisGrisAzulMarron500;
                
                break;
                
                
            case 159:
                
                mTema = R.style.GrisAzulMarronGris500;
                
                break;
                
                
            case 160:
                
                mTema = R.style.NegroVerdeAmarillo500;
                
                // Ids 161 to 200 have no labels. Adding 100 to a value above 60 therefore yields
                // MiTema rather than a 500 style.
                break;
                
                
                
                
                
                
                
                
                
                
                
                
                
                
            // Ids 201 to 260 apply the same mirror with the ending 300. Id n returns the name of
            // id n − 200 with 700 replaced by 300. For example, 213 gives Azul300 because 13 gives
            // Azul700.
            case 201:
                
                mTema = R.style.Rosado300;
                
                break;
                
                
                
            case 202:
                
                mTema = R.style.Rojo300;
                
                break;
                
                
            case 203:
                
                mTema = R.style.NaranjaOscuro300;
                
                break;
                
                
            case 204:
                
                mTema = R.style.Naranja300;
                
                break;
                
                
            case 205:
                
                mTema = R.style.Dorado300;
                
                break;
                
                
            case 206:
                
                mTema = R.style.Amarillo300;
                
                break;
                
                
            case 207:
                
                mTema = R.style.Lima300;
                
                break;
                
                
            case 208:
                
                mTema = R.style.VerdeClaro300;
                
                break;
                
                
            case 209:
                
                mTema = R.style.Verde300;
                
                break;
                
                
            case 210:
                
                mTema = R.style.Turquesa300;
                
                break;
                
                
                
            case 211:
                
                mTema = R.style.Cian300;
                
                break;
                
                
            case 212:
                
                mTema = R.style.AzulClaro300;
                
                break;
                
                
            case 213:
                
                mTema = R.style.Azul300;
                
                break;
                
                
            case 214:
                
                mTema = R.style.Indigo300;
                
                break;
                
                
            case 215:
                
                mTema = R.style.Morado300;
                
                break;
                
                
            case 216:
                
                mTema = R.style.Purpura300;
                
                break;
                
                
            case 217:
                
                mTema = R.style.Marron300;
                
                break;
                
                
            case 218:
                
                mTema = R.style.Gris300;
                
                break;
                
                
                
            case 219:
                
                mTema = R.style.GrisAzul300;
                
                break;
                
                
            case 220:
                
                mTema = R.style.Negro300;
                
                break;
                
                
                
                
            case 221:
                
                mTema = R.style.RosadoVerde300;
                
                break;
                
                
                
            case 222:
                
                mTema = R.style.RojoTurquesa300;
                
                break;
                
                
            case 223:
                
                mTema = R.style.NaranjaOscuroCian300;
                
                break;
                
                
            case 224:
                
                mTema = R.style.NaranjaAzulClaro300;
                
                break;
                
                
                
            case 225:
                
                mTema = R.style.DoradoAzul300;
                
                break;
                
                
                
            case 226:
                
                mTema = R.style.AmarilloIndigo300;
                
                break;
                
                
            case 227:
                
                mTema = R.style.LimaMorado300;
                
                break;
                
                
            case 228:
                
                mTema = R.style.VerdeClaroPurpura300;
                
                break;
                
                
                
                
            // The swapped pairs carry into this range as well. 229 − 200 = 29, and id 29 gives
            // VerdeRosado700, so this case returns VerdeRosado300. That is a different style from
            // RosadoVerde300 at 221.
            case 229:
                
                mTema = R.style.VerdeRosado300;
                
                break;
                
                
                
            case 230:
                
                mTema = R.style.TurquesaRojo300;
                
                break;
                
                
                
            case 231:
                
                mTema = R.style.CianNaranjaOscuro300;
                
                break;
                
                
            case 232:
                
                mTema = R.style.AzulClaroNaranja300;
                
                break;
                
                
            case 233:
                
                mTema = R.style.AzulDorado300;
                
                break;
                
                
            case 234:
                
                mTema = R.style.IndigoAmarillo300;
                
                break;
                
                
            case 235:
                
                mTema = R.style.MoradoLima300;
                
                break;
                
                
                
            case 236:
                
                mTema = R.style.PurpuraVerdeClaro300;
                
                break;
                
                
                
            case 237:
                
                mTema = R.style.MarronGrisAzul300;
                
                break;
                
                
            case 238:
                
                mTema = R.style.GrisMarron300;
                
                break;
                
                
            case 239:
                
                mTema = R.style.GrisAzulGris300;
                
                break;
                
                
                
            case 240:
                
                mTema = R.style.NegroRojo300;
                
                break;
                
                
                
                
            // The three-name names follow the same offset. 241 − 200 = 41, and id 41 gives
            // RosadoCianAmarillo700, so this case returns RosadoCianAmarillo300.
            case 241:
                
                mTema = R.style.RosadoCianAmarillo300;
                
                break;
                
                
                
            case 242:
                
                mTema = R.style.RojoAzulClaroLima300;
                
                break;
                
                
            case 243:
                
                mTema = R.style.NaranjaOscuroAzulVerdeClaro300;
                
                break;
                
                
            case 244:
                
                mTema = R.style.NaranjaIndigoVerde300;
                
                break;
                
                
                
            case 245:
                
                mTema = R.style.DoradoMoradoTurquesa300;
                
                break;
                
                
                
            case 246:
                
                mTema = R.style.AmarilloPupuraCian300;
                
                break;
                
                
            case 247:
                
                mTema = R.style.LimaRosaAzulClaro300;
                
                break;
                
                
            case 248:
                
                mTema = R.style.VerdeClaroRojoAzul300;
                
                break;
                
                
                
                
            case 249:
                
                mTema = R.style.VerdeNaranjaOscuroIndigo300;
                
                break;
                
                
                
            case 250:
                
                mTema = R.style.TurquesaNaranjaMorado300;
                
                break;
                
                
                
            case 251:
                
                mTema = R.style.CianDoradoPurpura300;
                
                break;
                
                
            case 252:
                
                mTema = R.style.AzulClaroAmarilloRosa300;
                
                break;
                
                
            case 253:
                
                mTema = R.style.AzulLimaRojo300;
                
                break;
                
                
            case 254:
                
                mTema = R.style.IndigoVerdeClaroNaranjaOscuro300;
                
                break;
                
                
            case 255:
                
                mTema = R.style.MoradoVerdeNaranja300;
                
                break;
                
                
                
                
            case 256:
                
                mTema = R.style.PurpuraTurquesaDorado300;
                
                break;
                
                
                
            case 257:
                
                mTema = R.style.MarronGrisGrisAzul300;
                
                break;
                
                
            case 258:
                
                mTema = R.style.GrisGrisAzulMarron300;
                
                break;
                
                
            case 259:
                
                mTema = R.style.GrisAzulMarronGris300;
                
                break;
                
                
            // Id 260 ends the 300 range. Ids 261 through 300 have no labels and reach default.
            case 260:
                
                mTema = R.style.NegroVerdeAmarillo300;
                
                break;
                
                
                
                
                
                
                
                
                
                
                
                
                
                
                
                
                
            // Ids 301 to 360 give the ending 100 to the names of ids 1 to 60. For example, 357 −
            // 300 = 57, and id 57 gives MarronGrisGrisAzul700, so 357 gives MarronGrisGrisAzul100.
            case 301:
                
                mTema = R.style.Rosado100;
                
                break;
                
                
            case 302:
                
                mTema = R.style.Rojo100;
                
                break;
                
                
            case 303:
                
                mTema = R.style.NaranjaOscuro100;
                
                break;
                
                
            case 304:
                
                mTema = R.style.Naranja100;
                
                break;
                
                
            case 305:
                
                mTema = R.style.Dorado100;
                
                break;
                
                
            case 306:
                
                mTema = R.style.Amarillo100;
                
                break;
                
                
            case 307:
                
                mTema = R.style.Lima100;
                
                break;
                
                
            case 308:
                
                mTema = R.style.VerdeClaro100;
                
                break;
                
                
            case 309:
                
                mTema = R.style.Verde100;
                
                break;
                
                
            case 310:
                
                mTema = R.style.Turquesa100;
                
                break;
                
                
                
            case 311:
                
                mTema = R.style.Cian100;
                
                break;
                
                
            case 312:
                
                mTema = R.style.AzulClaro100;
                
                break;
                
                
            case 313:
                
                mTema = R.style.Azul100;
                
                break;
                
                
            case 314:
                
                mTema = R.style.Indigo100;
                
                break;
                
                
            case 315:
                
                mTema = R.style.Morado100;
                
                break;
                
                
            case 316:
                
                mTema = R.style.Purpura100;
                
                break;
                
                
            case 317:
                
                mTema = R.style.Marron100;
                
                break;
                
                
            case 318:
                
                mTema = R.style.Gris100;
                
                break;
                
                
                
            case 319:
                
                mTema = R.style.GrisAzul100;
                
                break;
                
                
            case 320:
                
                mTema = R.style.Negro100;
                
                break;
                
                
                
                
            case 321:
                
                mTema = R.style.RosadoVerde100;
                
                break;
                
                
                
            case 322:
                
                mTema = R.style.RojoTurquesa100;
                
                break;
                
                
            case 323:
                
                mTema = R.style.NaranjaOscuroCian100;
                
                break;
                
                
            case 324:
                
                mTema = R.style.NaranjaAzulClaro100;
                
                break;
                
                
                
            case 325:
                
                mTema = R.style.DoradoAzul100;
                
                break;
                
                
                
            case 326:
                
                mTema = R.style.AmarilloIndigo100;
                
                break;
                
                
            case 327:
                
                mTema = R.style.LimaMorado100;
                
                break;
                
                
            case 328:
                
                mTema = R.style.VerdeClaroPurpura100;
                
                break;
                
                
                
                
            case 329:
                
                mTema = R.style.VerdeRosado100;
                
                break;
                
                
                
            case 330:
                
                mTema = R.style.TurquesaRojo100;
                
                break;
                
                
                
            case 331:
                
                mTema = R.style.CianNaranjaOscuro100;
                
                break;
                
                
            case 332:
                
                mTema = R.style.AzulClaroNaranja100;
                
                break;
                
                
            case 333:
                
                mTema = R.style.AzulDorado100;
                
                break;
                
                
            case 334:
                
                mTema = R.style.IndigoAmarillo100;
                
                break;
                
                
            case 335:
                
                mTema = R.style.MoradoLima100;
                
                break;
                
                
                
            case 336:
                
                mTema = R.style.PurpuraVerdeClaro100;
                
                break;
                
                
                
            case 337:
                
                mTema = R.style.MarronGrisAzul100;
                
                break;
                
                
            case 338:
                
                mTema = R.style.GrisMarron100;
                
                break;
                
                
            case 339:
                
                mTema = R.style.GrisAzulGris100;
                
                break;
                
                
                
            case 340:
                
                mTema = R.style.NegroRojo100;
                
                break;
                
                
                
                
            case 341:
                
                mTema = R.style.RosadoCianAmarillo100;
                
                break;
                
                
                
            case 342:
                
                mTema = R.style.RojoAzulClaroLima100;
                
                break;
                
                
            case 343:
                
                mTema = R.style.NaranjaOscuroAzulVerdeClaro100;
                
                break;
                
                
            case 344:
                
                mTema = R.style.NaranjaIndigoVerde100;
                
                break;
                
                
                
            case 345:
                
                mTema = R.style.DoradoMoradoTurquesa100;
                
                break;
                
                
                
            case 346:
                
                mTema = R.style.AmarilloPupuraCian100;
                
                break;
                
                
            case 347:
                
                mTema = R.style.LimaRosaAzulClaro100;
                
                break;
                
                
            case 348:
                
                mTema = R.style.VerdeClaroRojoAzul100;
                
                break;
                
                
                
                
            case 349:
                
                mTema = R.style.VerdeNaranjaOscuroIndigo100;
                
                break;
                
                
                
            case 350:
                
                mTema = R.style.TurquesaNaranjaMorado100;
                
                break;
                
                
                
            case 351:
                
                mTema = R.style.CianDoradoPurpura100;
                
                break;
                
                
            case 352:
                
                mTema = R.style.AzulClaroAmarilloRosa100;
                
                break;
                
                
            case 353:
                
                mTema = R.style.AzulLimaRojo100;
                
                break;
                
                
            case 354:
                
                mTema = R.style.IndigoVerdeClaroNaranjaOscuro100;
                
                break;
                
                
            case 355:
                
                mTema = R.style.MoradoVerdeNaranja100;
                
                break;
                
                
                
                
            case 356:
                
                mTema = R.style.PurpuraTurquesaDorado100;
                
                break;
                
                
                
            case 357:
                
                mTema = R.style.MarronGrisGrisAzul100;
                
                break;
                
                
            case 358:
                
                mTema = R.style.GrisGrisAzulMarron100;
                
                break;
                
                
            case 359:
                
                mTema = R.style.GrisAzulMarronGris100;
                
                break;
                
                
            // Id 360 is the last label built from the +100, +200 and +300 offsets. Ids 361 to 400
            // return MiTema, and every labelled id after this point (other than 1031 and 1040)
            // uses the ending 700.
            case 360:
                
                mTema = R.style.NegroVerdeAmarillo100;
                
                break;
                
                
                
                
                
                // Id 401 is the only label between 401 and 420, and it returns the single style
                // Blanco700. Ids 402 to 420 have no labels and fall to default.
                case 401:
                    
                    mTema = R.style.Blanco700;
                    
                    break;
                
                
                // Ids 421 to 460 put Blanco in front of the name of id n − 420 and keep the ending
                // 700. For example, 433 − 420 = 13, and id 13 gives Azul700, so 433 gives
                // BlancoAzul700. Similarly, 440 − 420 = 20 gives BlancoNegro700.
                case 421:
                    
                    mTema = R.style.BlancoRosado700;
                    
                    break;
                
                case 422:
                    
                    mTema = R.style.BlancoRojo700;
                    
                    break;
                
                case 423:
                    
                    mTema = R.style.BlancoNaranjaOscuro700;
                    
                    break;
                
                case 424:
                    
                    mTema = R.style.BlancoNaranja700;
                    
                    break;
                
                case 425:
                    
                    mTema = R.style.BlancoDorado700;
                    
                    break;
                
                case 426:
                    
                    mTema = R.style.BlancoAmarillo700;
                    
                    break;
                
                case 427:
                    
                    mTema = R.style.BlancoLima700;
                    
                    break;
                
                case 428:
                    
                    mTema = R.style.BlancoVerdeClaro700;
                    
                    break;
                
                case 429:
                    
                    mTema = R.style.BlancoVerde700;
                    
                    break;
                
                case 430:
                    
                    mTema = R.style.BlancoTurquesa700;
                    
                    break;
                
                case 431:
                    
                    mTema = R.style.BlancoCian700;
                    
                    break;
                
                case 432:
                    
                    mTema = R.style.BlancoAzulClaro700;
                    
                    break;
                
                case 433:
                    
                    mTema = R.style.BlancoAzul700;
                    
                    break;
                
                case 434:
                    
                    mTema = R.style.BlancoIndigo700;;
                    
                    break;
                
                case 435:
                    
                    mTema = R.style.BlancoMorado700;
                    
                    break;
                
                case 436:
                    
                    mTema = R.style.BlancoPurpura700;
                    
                    break;
                
                case 437:
                    
                    mTema = R.style.BlancoMarron700;
                    
                    break;
                
                case 438:
                    
                    mTema = R.style.BlancoGris700;
                    
                    break;
                
                case 439:
                    
                    mTema = R.style.BlancoGrisAzul700;
                    
                    break;
                
                case 440:
                    
                    mTema = R.style.BlancoNegro700;
                    
                    break;
                
                
                
                
                // From 441 on, the Blanco prefix is applied to the two-name styles. For example,
                // 441 − 420 = 21, RosadoVerde700, becomes BlancoRosadoVerde700, and 460 − 420 = 40
                // becomes BlancoNegroRojo700.
                case 441:
                    
                    mTema = R.style.BlancoRosadoVerde700;
                    
                    break;
                
                case 442:
                    
                    mTema = R.style.BlancoRojoTurquesa700;
                    
                    break;
                
                case 443:
                    
                    mTema = R.style.BlancoNaranjaOscuroCian700;
                    
                    break;
                
                case 444:
                    
                    mTema = R.style.BlancoNaranjaAzulClaro700;
                    
                    break;
                
                case 445:
                    
                    mTema = R.style.BlancoDoradoAzul700;
                    
                    break;
                
                case 446:
                    
                    mTema = R.style.BlancoAmarilloIndigo700;
                    
                    break;
                
                case 447:
                    
                    mTema = R.style.BlancoLimaMorado700;
                    
                    break;
                
                case 448:
                    
                    mTema = R.style.BlancoVerdeClaroPurpura700;
                    
                    break;
                
                
                
                
                
                // 449 − 420 = 29, and id 29 gives VerdeRosado700, so this case returns
                // BlancoVerdeRosado700. The swapped-order pairs therefore also exist as two
                // distinct Blanco styles, with BlancoRosadoVerde700 at 441 and
                // BlancoVerdeRosado700 here.
                case 449:
                    
                    mTema = R.style.BlancoVerdeRosado700;
                    
                    break;
                
                case 450:
                    
                    mTema = R.style.BlancoTurquesaRojo700;
                    
                    break;
                
                
                
                case 451:
                    
                    mTema = R.style.BlancoCianNaranjaOscuro700;
                    
                    break;
                
                case 452:
                    
                    mTema = R.style.BlancoAzulClaroNaranja700;
                    
                    break;
                
                case 453:
                    
                    mTema = R.style.BlancoAzulDorado700;
                    
                    break;
                
                case 454:
                    
                    mTema = R.style.BlancoIndigoAmarillo700;
                    
                    break;
                
                case 455:
                    
                    mTema = R.style.BlancoMoradoLima700;
                    
                    break;
                
                
                
                case 456:
                    
                    mTema = R.style.BlancoPurpuraVerdeClaro700;
                    
                    break;
                
                
                
                case 457:
                    
                    mTema = R.style.BlancoMarronGrisAzul700;
                    
                    break;
                
                case 458:
                    
                    mTema = R.style.BlancoGrisMarron700;
                    
                    break;
                
                case 459:
                    
                    mTema = R.style.BlancoGrisAzulGris700;
                    
                    break;
                
                
                
                case 460:
                    
                    mTema = R.style.BlancoNegroRojo700;
                    
                    // Ids 461 to 520 have no labels and return MiTema. The Negro-prefixed range
                    // starts only at 521.
                    break; 
                    
                    
                    
                    
                    
                // Ids 521 to 539 put Negro in front of the name of id n − 520 and keep the ending
                // 700. For example, 531 − 520 = 11, and id 11 gives Cian700, so 531 gives
                // NegroCian700.
                case 521:
                    
                    mTema = R.style.NegroRosado700;
                    
                    break;
                
                // Base id 2 is Rojo, so prefixing it yields NegroRojo700. That is the same style
                // constant already returned for id 40, so ids 522 and 40 produce identical
                // results.
                case 522:
                    
                    mTema = R.style.NegroRojo700;
                    
                    break;
                
                case 523:
                    
                    mTema = R.style.NegroNaranjaOscuro700;
                    
                    break;
                
                case 524:
                    
                    mTema = R.style.NegroNaranja700;
                    
                    break;
                
                case 525:
                    
                    mTema = R.style.NegroDorado700;
                    
                    break;
                
                case 526:
                    
                    mTema = R.style.NegroAmarillo700;
                    
                    break;
                
                case 527:
                    
                    mTema = R.style.NegroLima700;
                    
                    break;
                
                case 528:
                    
                    mTema = R.style.NegroVerdeClaro700;
                    
                    break;
                
                case 529:
                    
                    mTema = R.style.NegroVerde700;
                    
                    break;
                
                case 530:
                    
                    mTema = R.style.NegroTurquesa700;
                    
                    break;
                
                case 531:
                    
                    mTema = R.style.NegroCian700;
                    
                    break;
                
                case 532:
                    
                    mTema = R.style.NegroAzulClaro700;
                    
                    break;
                
                case 533:
                    
                    mTema = R.style.NegroAzul700;
                    
                    break;
                
                case 534:
                    
                    mTema = R.style.NegroIndigo700;
                    
                    break;
                
                case 535:
                    
                    mTema = R.style.NegroMorado700;
                    
                    break;
                
                case 536:
                    
                    mTema = R.style.NegroPurpura700;;
                    
                    break;
                
                case 537:
                    
                    mTema = R.style.NegroMarron700;
                    
                    break;
                
                case 538:
                    
                    mTema = R.style.NegroGris700;
                    
                    break;
                
                case 539:
                    
                    mTema = R.style.NegroGrisAzul700;
                    
                    break;
                
                
                
                // Ids 541 to 559 prefix Negro to the two-name styles of ids 21 to 39. For example,
                // 545 − 520 = 25, and id 25 gives DoradoAzul700, so 545 gives NegroDoradoAzul700.
                case 541:
                    
                    mTema = R.style.NegroRosadoVerde700;
                    
                    break;
                
                case 542:
                    
                    mTema = R.style.NegroRojoTurquesa700;
                    
                    break;
                
                case 543:
                    
                    mTema = R.style.NegroNaranjaOscuroCian700;
                    
                    break;
                
                case 544:
                    
                    mTema = R.style.NegroNaranjaAzulClaro700;
                    
                    break;
                
                case 545:
                    
                    mTema = R.style.NegroDoradoAzul700;
                    
                    break;
                
                case 546:
                    
                    mTema = R.style.NegroAmarilloIndigo700;
                    
                    break;
                
                case 547:
                    
                    mTema = R.style.NegroLimaMorado700;
                    
                    break;
                
                case 548:
                    
                    mTema = R.style.NegroVerdeClaroPurpura700;
                    
                    break;
                
                
                
                case 549:
                    
                    mTema = R.style.NegroVerdeRosado700;
                    
                    break;
                
                case 550:
                    
                    mTema = R.style.NegroTurquesaRojo700;
                    
                    break;
                
                case 551:
                    
                    mTema = R.style.NegroCianNaranjaOscuro700;
                    
                    break;
                
                case 552:
                    
                    mTema = R.style.NegroAzulClaroNaranja700;
                    
                    break;
                
                case 553:
                    
                    mTema = R.style.NegroAzulDorado700;
                    
                    break;
                
                case 554:
                    
                    mTema = R.style.NegroIndigoAmarillo700;
                    
                    break;
                
                case 555:
                    
                    mTema = R.style.NegroMoradoLima700;
                    
                    break;
                
                
                
                case 556:
                    
                    mTema = R.style.NegroPurpuraVerdeClaro700;
                    
                    break;
                
                case 557:
                    
                    mTema = R.style.NegroMarronGrisAzul700;
                    
                    break;
                
                case 558:
                    
                    mTema = R.style.NegroGrisMarron700;
                    
                    break;
                
                
                // 559 − 520 = 39, and id 39 gives GrisAzulGris700, so this case returns
                // NegroGrisAzulGris700. It is the last Negro-prefixed label, and 560 has no label,
                // so it reaches default.
                case 559:
                    
                    mTema = R.style.NegroGrisAzulGris700;
                    
                    break;
                    
                    
                // Ids 1031 and 1040 are standalone labels outside all of the offset patterns. They
                // select styles whose names carry none of the 700, 500, 300 or 100 endings. Ids
                // 560 to 1030 and 1032 to 1039 fall to default.
                case 1031:
                    
                    mTema = R.style.CafeMiAlma;
                    
                    break;
                    
                // Id 1040 returns Serenateado. It has no counterpart at ±100 and no Blanco or
                // Negro form, and any id above 1040 reaches default.
                case 1040:
                    
                    mTema = R.style.Serenateado;
                    
                    break;
                    
                    
            // Every id without a label ends up here, including 0, negative numbers and gaps such
            // as 61–100, 402–420, 540 and 560–1030. The method returns MiTema instead of throwing,
            // so any int argument produces an R.style value.
            default: 
                
                mTema = R.style.MiTema;
                
                break;
            
        }
        
        // Returns the style chosen above as a generated R.style int, a resource identifier rather
        // than a style object. Android APIs such as Context.setTheme take exactly this kind of
        // value.
        return mTema;
        
    }
    
    
    
    
}
