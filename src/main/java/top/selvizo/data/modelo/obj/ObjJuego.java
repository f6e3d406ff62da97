package top.selvizo.data.modelo.obj;

/**
 * Estado de una partida del tablero, guardado en SPreferencesApp. iTipo = ObjTipoJuego.iId, iTiempo en
 * segundos, iCapitulo/iAventura > 0 en una aventura, iDesbloquear = ObjTipoJuego.iTDe.
 */
public class ObjJuego {
    public int iTipo, iNivel, iDificultad, iOpciones, iObjetivo, iPerfil, iDesbloquear;
    public int iTurnos, iTiempo, iObstaculos, iBuscar, iPuntos, iMoneda, iEnergia, iCapitulo, iAventura;
    public String sObjetivo = "", sDescripcion = "", sAfirmacion = "", sAcompletar = "", sPalabra = "";
    public String sRespuesta = "", sResultado = "";
}
