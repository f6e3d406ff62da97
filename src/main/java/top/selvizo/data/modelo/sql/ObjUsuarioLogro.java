package top.selvizo.data.modelo.sql;

/**
 * Renglón de la tabla usuario_logro: logro iLog obtenido por un usuario en un perfil.
 */
public class ObjUsuarioLogro {
    public int iUsu, iPer, iLog;
}
